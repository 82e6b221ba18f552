/*
 * Holds the data for one action entry: an id, a title, an icon, a free tag and the sticky and
 * selected flags. BA exposes it under the short name MBActionItem.
 */
package us.elbetro.quickaction;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

@BA.ShortName("MBActionItem")
public class ActionItem {
  private String title;
  private Drawable icon;
  /**
   * Stays -1 until Initialize or setActionId sets it.
   */
  private int actionId = -1;
  private Object mTag;
  private boolean sticky;
  private boolean selected;
  
  /**
   * Sets only the id, title and icon. The tag and the sticky and selected flags keep their current
   * values.
   */
  public void Initialize(int ActionId, String Title, Drawable Icon) {
    title = Title;
	icon = Icon;
	actionId = ActionId;
  }

  public void setTag(Object Tag) {
    mTag = Tag;
  }
	
  public Object getTag() {
    return mTag;
  }
	
  public void setTitle(String Title) {
    title = Title;
  }
	
  public String getTitle() {
    return title;
  }
	
  public void setIcon(Drawable Icon) {
    icon = Icon;
  }
	
  public Drawable getIcon() {
    return icon;
  }
	

  public void setActionId(int ActionId) {
    actionId = ActionId;
  }
	
  public int getActionId() {
    return actionId;
  }
  
  public void setSticky(boolean Sticky) {
    sticky = Sticky;
  }
	
  public boolean getSticky() { 
    return sticky;
  }
  
  
  
	public void setSelected(boolean Selected) {
		selected = Selected;
	}
	
	public boolean getSelected() { 
		return selected;
	}
}
