// Stand-in for the B4A runtime: B4A's Timer. While enabled it raises name_tick every interval,
// from the main thread's message loop.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Has no Interval setter, unlike B4A's Timer, whose Interval property can be changed after
 * Initialize.
 */
public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private int run;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /** Enabling starts a full interval; ticks of an earlier run are dropped. */
    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        run++;
        if (enabled)
            schedule(run);
    }

    private void schedule(final int thisRun) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (!enabled || thisRun != run)
                    return;
                schedule(thisRun);
                ba.raiseEvent2(Timer.this, false, event, false);
            }
        }, interval);
    }
}
