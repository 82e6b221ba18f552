/*
 * Builds a Delaunay triangulation of the points held in the shared static `_vertex` array, then
 * collects the real vertices that touch the enclosing super triangle as the hull boundary. It can
 * also order that boundary for horizontal slicing and point-in-polygon tests. `_process_globals`
 * must run first to allocate the fixed-size vertex and triangle arrays. Callers then fill
 * `_vertex[1..n]` and call `_triangulate`, which leaves its triangles in `_triangle[1..nt]`, hull
 * vertices in `_extvertex` and the y bounds in `_ymin`/`_ymax`; with `sortexterior` true it also
 * fills `_extvertexsort` and the two chain lists. `_getslicex` and `_inpoly` only read those
 * results, so they need a prior sorted triangulation. `_incircle` caches each circumcircle on its
 * triangle record.
 */
package com.lansalin.wifiheatmap2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class delaunay {
private static delaunay mostCurrent = new delaunay();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Capacity limits set in `_process_globals`: `_triangulate` writes `_vertex` up to index n+3, so n
 * may be at most `_maxvertices`-4, and the triangle count must stay below `_maxtriangles`.
 */
public static int _maxvertices = 0;
public static int _maxtriangles = 0;
/**
 * Smallest vertical edge extent `_incircle` treats as nonzero; below it an edge counts as
 * horizontal.
 */
public static double _expttolerance = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public starter _starter = null;
public info _info = null;
public common _common = null;
public fileviewer _fileviewer = null;
public fsysviewer _fsysviewer = null;
public websupport _websupport = null;
/**
 * Inserts points 1..n one at a time, removing every triangle whose circumcircle holds the new
 * point and refilling the hole with triangles fanned from that point. Needs n >= 1, because the
 * bounds start from `_vertex[1]`. Returns the final triangle count nt.
 */
public static int _triangulate(BA ba,int _n,boolean _sortexterior) throws Exception{
boolean[] _deletetemp = null;
long[][] _b = null;
int _nt = 0;
int _j = 0;
int _k = 0;
int _i = 0;
int _i4 = 0;
double _xp = 0;
double _yp = 0;
double _x1 = 0;
double _y1 = 0;
double _x2 = 0;
double _y2 = 0;
double _x3 = 0;
double _y3 = 0;
double _xmin = 0;
double _xmax = 0;
double _dx = 0;
double _dy = 0;
double _dmax = 0;
double _xmid = 0;
double _ymid = 0;
double _theta = 0;
delaunay._tcircle _c = null;
delaunay._tsort _p = null;
delaunay._tsort _tp = null;
int _sortedcount = 0;
main._txy _ptemp = null;
_deletetemp = new boolean[(int) (delaunay._maxtriangles+1)];
// Edge list of the cavity: row 1 holds start vertices and row 2 end vertices in columns 1..k. Each
// removed triangle adds three columns. A zero marks a discarded edge, which is unambiguous because
// vertex numbers start at 1.
_b = new long[(int) (3)][];
{
final int d0 = _b.length;
final int d1 = (int) (delaunay._maxtriangles*3+1);
for (int i0 = 0;i0 < d0;i0++) {
_b[i0] = new long[d1];
}
}
;
// Reset on every call; keys are vertex numbers, so a hull vertex that appears in several boundary
// triangles is stored once.
_extvertex.Initialize();
_c = new delaunay._tcircle();
_c.Initialize();
_xmin = _vertex[(int) (1)].x;
_xmax = _xmin;
_ymin = _vertex[(int) (1)].y;
_ymax = _ymin;
{
final int step7 = 1;
final int limit7 = _n;
_i = (int) (2) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_xmin = BA.numberCast(double.class, anywheresoftware.b4a.keywords.Common.Min(_vertex[_i].x,_xmin));
_xmax = BA.numberCast(double.class, anywheresoftware.b4a.keywords.Common.Max(_vertex[_i].x,_xmax));
if (_vertex[_i].y<_ymin) { 
_ymin = _vertex[_i].y;};
if (_vertex[_i].y>_ymax) { 
_ymax = _vertex[_i].y;};
 }
};
// Example: x spanning 0..200 and y 0..100 give dmax 200, xmid 100, ymid 50, so the super triangle
// is (-19900,-150), (100,20050), (20100,-150).
_dx = _xmax-_xmin;
_dy = _ymax-_ymin;
_dmax = 0;
if (_dx>_dy) { 
_dmax = _dx;}
else {
_dmax = _dy;};
_xmid = anywheresoftware.b4a.keywords.Common.Floor((_xmax+_xmin)/2);
_ymid = anywheresoftware.b4a.keywords.Common.Floor((_ymax+_ymin)/2);
 // super triangle enclosing all points, stored after the last real vertex
_vertex[(int) (_n+1)].x = _xmid-100*_dmax;
_vertex[(int) (_n+1)].y = _ymid-_dmax;
_vertex[(int) (_n+2)].x = _xmid;
_vertex[(int) (_n+2)].y = _ymid+100*_dmax;
_vertex[(int) (_n+3)].x = _xmid+100*_dmax;
_vertex[(int) (_n+3)].y = _ymid-_dmax;
_triangle[(int) (1)].vv0 = (int) (_n+1);
_triangle[(int) (1)].vv1 = (int) (_n+2);
_triangle[(int) (1)].vv2 = (int) (_n+3);
// A zero flag makes `_incircle` compute and cache the circumcircle on its first test.
_triangle[(int) (1)].preCalc = (int) (0);
_deletetemp[(int) (1)] = anywheresoftware.b4a.keywords.Common.False;
_nt = (int) (1);
{
final int step57 = 1;
final int limit57 = _n;
_i = (int) (1) ;
for (;_i <= limit57 ;_i = _i + step57 ) {
_xp = _vertex[_i].x;
_yp = _vertex[_i].y;
// j is the 1-based triangle cursor (incremented before use) and k the number of cavity edges
// collected for this point.
_j = (int) (0);
_k = (int) (0);
 // collect the edges of every triangle whose circumcircle contains the point and remove that triangle
do {
_j = (int) (_j+1);
if (_deletetemp[_j]==anywheresoftware.b4a.keywords.Common.True) { 
if (true) continue;};
_x1 = _vertex[_triangle[_j].vv0].x;
_y1 = _vertex[_triangle[_j].vv0].y;
_x2 = _vertex[_triangle[_j].vv1].x;
_y2 = _vertex[_triangle[_j].vv1].y;
_x3 = _vertex[_triangle[_j].vv2].x;
_y3 = _vertex[_triangle[_j].vv2].y;
if (_incircle(ba,_xp,_yp,_x1,_y1,_x2,_y2,_x3,_y3,_c,(int) (_j))) { 
// Edges are stored as vv0→vv1, vv1→vv2, vv2→vv0, keeping the triangle's own winding.
_b[(int) (1)][(int) (_k+1)] = (long) (_triangle[_j].vv0);
_b[(int) (2)][(int) (_k+1)] = (long) (_triangle[_j].vv1);
_b[(int) (1)][(int) (_k+2)] = (long) (_triangle[_j].vv1);
_b[(int) (2)][(int) (_k+2)] = (long) (_triangle[_j].vv2);
_b[(int) (1)][(int) (_k+3)] = (long) (_triangle[_j].vv2);
_b[(int) (2)][(int) (_k+3)] = (long) (_triangle[_j].vv0);
_k = (int) (_k+3);
// Removal moves the last triangle into slot j, together with its cached circle so the cache stays
// valid. j is stepped back so the moved triangle is tested too. For the first point, nt=1 and j=1:
// the super triangle copies onto itself, nt and j drop to 0, the loop ends and three edges remain.
_triangle[_j].vv0 = _triangle[_nt].vv0;
_triangle[_j].vv1 = _triangle[_nt].vv1;
_triangle[_j].vv2 = _triangle[_nt].vv2;
_triangle[_j].preCalc = _triangle[_nt].preCalc;
_triangle[_j].xc = _triangle[_nt].xc;
_triangle[_j].yc = _triangle[_nt].yc;
_triangle[_j].r = _triangle[_nt].r;
_triangle[_nt].preCalc = (int) (0);
_deletetemp[_j] = _deletetemp[_nt];
_j = (int) (_j-1);
_nt = (int) (_nt-1);
 };
} while (_j<_nt);
 // edges shared by two removed triangles are interior and get dropped
{
final int step101 = 1;
final int limit101 = (int) (_k-1);
_i4 = (int) (1) ;
for (;_i4 <= limit101 ;_i4 = _i4 + step101 ) {
// An edge shared by two removed neighbours appears once in each direction (a→b and b→a), so the
// test compares each edge against reversed ones and zeroes both copies.
if (_b[(int) (1)][_i4]==0 || _b[(int) (2)][_i4]==0) { 
if (true) continue;};
{
final int step102 = 1;
final int limit102 = (int) (_k);
_j = (int) (_i4+1) ;
for (;_j <= limit102 ;_j = _j + step102 ) {
if (_b[(int) (1)][_j]==0 || _b[(int) (2)][_j]==0) { 
if (true) continue;};
if (_b[(int) (1)][_i4]==_b[(int) (2)][_j]) { 
if (_b[(int) (2)][_i4]==_b[(int) (1)][_j]) { 
_b[(int) (1)][_i4] = (long) (0);
_b[(int) (2)][_i4] = (long) (0);
_b[(int) (1)][_j] = (long) (0);
_b[(int) (2)][_j] = (long) (0);
 };
 };
 }
};
 }
};
 // connect the remaining boundary edges to the new point
{
final int step112 = 1;
final int limit112 = (int) (_k);
_j = (int) (1) ;
for (;_j <= limit112 ;_j = _j + step112 ) {
if (_b[(int) (1)][_j]==0 || _b[(int) (2)][_j]==0) { 
if (true) continue;};
// Each surviving edge plus point i forms a new triangle. Its cache flag is cleared so the next
// insertion computes its circle.
_nt = (int) (_nt+1);
_triangle[_nt].vv0 = (int) (_b[(int) (1)][_j]);
_triangle[_nt].vv1 = (int) (_b[(int) (2)][_j]);
_triangle[_nt].vv2 = _i;
_triangle[_nt].preCalc = (int) (0);
_deletetemp[_nt] = anywheresoftware.b4a.keywords.Common.False;
 }
};
 }
};
 // remove triangles that use a super triangle vertex; their real vertices lie on the hull
_j = (int) (0);
do {
_j = (int) (_j+1);
// Indices above n are super triangle vertices. Any real vertex sharing such a triangle is recorded
// with its coordinates rounded to integers.
if (_triangle[_j].vv0>_n || _triangle[_j].vv1>_n || _triangle[_j].vv2>_n) { 
if (_triangle[_j].vv0<=_n) { 
_ptemp = new main._txy();
_ptemp.x = (int) anywheresoftware.b4a.keywords.Common.Round(_vertex[_triangle[_j].vv0].x);
_ptemp.y = (int) anywheresoftware.b4a.keywords.Common.Round(_vertex[_triangle[_j].vv0].y);
_extvertex.Put((Object)(_triangle[_j].vv0),(Object)(_ptemp));};
if (_triangle[_j].vv1<=_n) { 
_ptemp = new main._txy();
_ptemp.x = (int) anywheresoftware.b4a.keywords.Common.Round(_vertex[_triangle[_j].vv1].x);
_ptemp.y = (int) anywheresoftware.b4a.keywords.Common.Round(_vertex[_triangle[_j].vv1].y);
_extvertex.Put((Object)(_triangle[_j].vv1),(Object)(_ptemp));};
if (_triangle[_j].vv2<=_n) { 
_ptemp = new main._txy();
_ptemp.x = (int) anywheresoftware.b4a.keywords.Common.Round(_vertex[_triangle[_j].vv2].x);
_ptemp.y = (int) anywheresoftware.b4a.keywords.Common.Round(_vertex[_triangle[_j].vv2].y);
_extvertex.Put((Object)(_triangle[_j].vv2),(Object)(_ptemp));};
_triangle[_j].vv0 = _triangle[_nt].vv0;
_triangle[_j].vv1 = _triangle[_nt].vv1;
_triangle[_j].vv2 = _triangle[_nt].vv2;
_nt = (int) (_nt-1);
_j = (int) (_j-1);
 };
} while (_j<_nt);
if (_sortexterior) { 
_extvertexsort = new int[_extvertex.getSize()];
_ptemp = new main._txy();
_rightlist.Initialize();
_leftlist.Initialize();
// Each tracker starts at the opposite extreme so the first matching vertex replaces it.
// xminymin/xmaxymin end as the x range of hull vertices on the bottom row, and xminymax/xmaxymax
// as that range on the top row.
_xminymin = (int) (_xmax);
_xminymax = (int) (_xmax);
_xmaxymin = (int) (_xmin);
_xmaxymax = (int) (_xmin);
{
final int step142 = 1;
final int limit142 = (int) (_extvertex.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit142 ;_i = _i + step142 ) {
_ptemp = (main._txy)(_extvertex.GetValueAt(_i));
if (_ptemp.y==_ymin) { 
if (_ptemp.x<_xminymin) { 
_xminymin = (int) (_ptemp.x);};
if (_ptemp.x>_xmaxymin) { 
_xmaxymin = (int) (_ptemp.x);};
 }else if(_ptemp.y==_ymax) { 
if (_ptemp.x<_xminymax) { 
_xminymax = (int) (_ptemp.x);};
if (_ptemp.x>_xmaxymax) { 
_xmaxymax = (int) (_ptemp.x);};
 };
 }
};
 // split the hull into a right and a left chain by the angle seen from the top right vertex
_theta = anywheresoftware.b4a.keywords.Common.ATan2D(_ymax-_ymin,_xminymin-_xmaxymax);
{
final int step153 = 1;
final int limit153 = (int) (_extvertex.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit153 ;_i = _i + step153 ) {
_p = new delaunay._tsort();
_ptemp = (main._txy)(_extvertex.GetValueAt(_i));
// The top-right vertex itself gets tag 0 and starts the right chain. Other vertices get the angle
// seen from it, and angles below theta put a vertex on the right side.
if (_ptemp.x==_xmaxymax && _ptemp.y==_ymax) { 
_p.tag = 0;
_p.x = _ptemp.x;
_p.y = _ptemp.y;
_p.index = _i;
_rightlist.Add((Object)(_p));
 }else {
// Vertices on the top row to the left of the corner get atan2(0, negative) = 180 and so join the
// left chain.
_p.tag = anywheresoftware.b4a.keywords.Common.ATan2D(_ymax-_ptemp.y,_ptemp.x-_xmaxymax);
_p.x = _ptemp.x;
_p.y = _ptemp.y;
_p.index = _i;
if (_p.tag<_theta) { 
_rightlist.Add((Object)(_p));}
else {
_leftlist.Add((Object)(_p));};
 };
 }
};
{
final int step175 = 1;
final int limit175 = (int) (_rightlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit175 ;_i = _i + step175 ) {
_tp = (delaunay._tsort)(_rightlist.Get(_i));
// Subtracting y makes tags grow as the right chain descends. For example, a vertex at 30° with y
// 80 gets -50, ordering the chain from top to bottom.
_tp.tag = _tp.tag-_tp.y;
}
};
{
final int step179 = 1;
final int limit179 = (int) (_leftlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit179 ;_i = _i + step179 ) {
_tp = (delaunay._tsort)(_leftlist.Get(_i));
// Adding y orders the left chain from bottom to top. Top-row vertices all share 180, so x is added
// to order them left to right toward the corner.
if (_tp.tag==180) { 
_tp.tag = _tp.tag+_tp.x;};
_tp.tag = _tp.tag+_tp.y;
 }
};
_rightlist.SortType("tag",anywheresoftware.b4a.keywords.Common.True);
_leftlist.SortType("tag",anywheresoftware.b4a.keywords.Common.True);
_sortedcount = (int) (0);
{
final int step184 = 1;
final int limit184 = (int) (_rightlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit184 ;_i = _i + step184 ) {
_tp = (delaunay._tsort)(_rightlist.Get(_i));
// Stores positions in `_extvertex` (for `GetValueAt`), not vertex numbers. The right chain comes
// first, then the left chain, giving one closed loop around the hull.
_extvertexsort[_sortedcount] = _tp.index;
_sortedcount = (int) (_sortedcount+1);
 }
};
{
final int step189 = 1;
final int limit189 = (int) (_leftlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit189 ;_i = _i + step189 ) {
_tp = (delaunay._tsort)(_leftlist.Get(_i));
_extvertexsort[_sortedcount] = _tp.index;
_sortedcount = (int) (_sortedcount+1);
 }
};
 };
if (true) return _nt;
return 0;
}
/**
 * Finds where the horizontal line y = yvalue crosses the sorted hull, writing the left x to
 * xvalue[0] and the right x to xvalue[1]. Returns false outside [`_ymin`,`_ymax`]. xvalue needs at
 * least two slots.
 */
public static boolean  _getslicex(BA ba,int _yvalue,int[] _xvalue) throws Exception{
delaunay._tsort _t = null;
delaunay._tsort _p = null;
int _i = 0;
double _f = 0;
_t = new delaunay._tsort();
_p = new delaunay._tsort();
if (_yvalue>_ymax || _yvalue<_ymin) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (_yvalue==_ymax) { 
_xvalue[(int) (0)] = _xminymax;
_xvalue[(int) (1)] = _xmaxymax;
if (true) return anywheresoftware.b4a.keywords.Common.True;};
if (_yvalue==_ymin) { 
_xvalue[(int) (0)] = _xminymin;
_xvalue[(int) (1)] = _xmaxymin;
if (true) return anywheresoftware.b4a.keywords.Common.True;};
{
// Walks the left chain from its top end down to the first vertex below the line (t). p is the
// vertex above it, or the top-right corner when t is the chain's last vertex.
final int step10 = -1;
final int limit10 = (int) (0);
_i = (int) (_leftlist.getSize()-1) ;
for (;_i >= limit10 ;_i = _i + step10 ) {
_t = (delaunay._tsort)(_leftlist.Get(_i));
if (_yvalue>_t.y) { 
if (true) break;};
 }
};
if (_i+1<_leftlist.getSize()) { 
_p = (delaunay._tsort)(_leftlist.Get((int) (_i+1)));}
else {
_p = (delaunay._tsort)(_rightlist.Get((int) (0)));};
// Linear interpolation along edge t→p, truncated to int. Example: t(10,20), p(30,60), yvalue 40
// gives 10+20*20/40 = 20.
_xvalue[(int) (0)] = (int) (_t.x+((_yvalue-_t.y)*(_p.x-_t.x))/((double)(_p.y-_t.y)));
{
// Walks the right chain from its top until a vertex lies below the line. p is the vertex before
// it, or the bottom of the left chain when no right vertex is below.
final int step18 = 1;
final int limit18 = (int) (_rightlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
_t = (delaunay._tsort)(_rightlist.Get(_i));
if (_yvalue>_t.y) { 
if (true) break;};
 }
};
if (_i==_rightlist.getSize()) { 
_p = (delaunay._tsort)(_leftlist.Get((int) (0)));}
else {
_p = (delaunay._tsort)(_rightlist.Get((int) (_i-1)));};
_f = ((_yvalue-_t.y)*(_p.x-_t.x))/(double)(_p.y-_t.y);
_xvalue[(int) (1)] = (int) (_t.x+_f);
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Tests whether (xp,yp) lies inside or on the circumcircle of triangle kk. The centre and radius
 * go to c and are cached in `_triangle[kk]` with preCalc set to 1. The test compares squared
 * distances.
 */
public static boolean  _incircle(BA ba,double _xp,double _yp,double _x1,double _y1,double _x2,double _y2,double _x3,double _y3,delaunay._tcircle _c,int _kk) throws Exception{
double _dist = 0;
double _f11 = 0;
double _f22 = 0;
double _f1 = 0;
double _f2 = 0;
double _oldx = 0;
double _newx = 0;
double _oldy = 0;
double _newy = 0;
double _r2 = 0;
boolean _incircle = false;
_incircle = anywheresoftware.b4a.keywords.Common.False;
// Vertical extents of edges 1-2 and 2-3. A near-zero one means a horizontal edge whose bisector
// slope -dx/dy would divide by almost zero, so that bisector is taken as the vertical line through
// the edge's midpoint.
_f11 = anywheresoftware.b4a.keywords.Common.Abs(_y1-_y2);
_f22 = anywheresoftware.b4a.keywords.Common.Abs(_y2-_y3);
if (_triangle[_kk].preCalc==1) { 
 // circumcircle of this triangle was already computed
_c.xc = _triangle[_kk].xc;
_c.yc = _triangle[_kk].yc;
_c.r = _triangle[_kk].r;
_r2 = _c.r*_c.r;
_dist = (_xp-_c.xc)*(_xp-_c.xc)+(_yp-_c.yc)*(_yp-_c.yc);
 }else {
// Both edges are horizontal, so the three points lie on one line. It returns false without
// caching, so the triangle is retried on the next test.
if (_f11<_expttolerance && _f22<_expttolerance) { 
anywheresoftware.b4a.keywords.Common.Log("INCIRCUM - F - Points are coincident !!");
if (true) return _incircle;
 };
if (_f11<_expttolerance) { 
// Example: (0,0),(4,0),(4,2) gives f11=0, so xc=2 and yc=0*(2-4)+1=1. Then r² = (0-1)²+(4-2)² = 5,
// matching the distance to (0,0).
_c.xc = (_x1+_x2)/2;
_c.yc = (-(_x2-_x3)/(_y2-_y3))*(_c.xc-(_x2+_x3)/2)+(_y2+_y3)/2;
 }else if(_f22<_expttolerance) { 
_c.xc = (_x2+_x3)/2;
_c.yc = (-(_x1-_x2)/(_y1-_y2))*(_c.xc-(_x1+_x2)/2)+(_y1+_y2)/2;
 }else {
 // intersect the perpendicular bisectors of two edges
_f1 = (-(_x1-_x2)/(_y1-_y2));
_f2 = (-(_x2-_x3)/(_y2-_y3));
_oldx = ((_x1+_x2)/2);
_newx = ((_x2+_x3)/2);
_oldy = ((_y1+_y2)/2);
_newy = ((_y2+_y3)/2);
if ((_f1-_f2)!=0) { 
// Intersects y = oldy+f1(x-oldx) with y = newy+f2(x-newx). yc comes from the bisector of the edge
// with the larger vertical extent.
_c.xc = ((_f1*_oldx)-(_f2*_newx)+_newy-_oldy)/(_f1-_f2);
if (_f11>_f22) { 
_c.yc = _oldy+(_c.xc-_oldx)*_f1;
 }else {
_c.yc = _newy+(_c.xc-_newx)*_f2;
 };
 }else {
// Equal slopes mean parallel bisectors, so the centroid is used as the centre.
_c.xc = ((_x1+_x2+_x3)/3);
_c.yc = ((_y1+_y2+_y3)/3);
 };
 };
// The radius is measured to vertex 2, which both bisected edges share.
_r2 = (_y2-_c.yc)*(_y2-_c.yc)+(_x2-_c.xc)*(_x2-_c.xc);
_c.r = anywheresoftware.b4a.keywords.Common.Sqrt(_r2);
_dist = (_xp-_c.xc)*(_xp-_c.xc)+(_yp-_c.yc)*(_yp-_c.yc);
_triangle[_kk].preCalc = (int) (1);
_triangle[_kk].xc = _c.xc;
_triangle[_kk].yc = _c.yc;
_triangle[_kk].r = _c.r;
 };
// Equality counts as inside, so a point exactly on the circle also removes the triangle.
if (_dist<=_r2) { 
_incircle = anywheresoftware.b4a.keywords.Common.True;};
if (true) return _incircle;
return false;
}
/**
 * Even-odd ray test against the hull polygon in `_extvertexsort` order. Each edge crossed by a
 * rightward ray from (x,y) toggles the result. Needs a prior `_triangulate` with sorting, so that
 * `_extvertexsort` matches `_extvertex`.
 */
public static boolean  _inpoly(BA ba,double _x,double _y) throws Exception{
int _npol = 0;
main._txy _pv1 = null;
main._txy _pv2 = null;
boolean _inpoly = false;
int _i = 0;
int _j = 0;
_npol = _extvertex.getSize();
_pv1 = new main._txy();
_pv2 = new main._txy();
_inpoly = anywheresoftware.b4a.keywords.Common.False;
_i = 0;
_j = 0;
// j starts at the last vertex so the first edge tested closes the polygon.
_j = (int) (_npol-1);
{
final int step20 = 1;
final int limit20 = (int) (_npol-1);
_i = (int) (0) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
_pv1 = (main._txy)(_extvertex.GetValueAt(_extvertexsort[_i]));
_pv2 = (main._txy)(_extvertex.GetValueAt(_extvertexsort[_j]));
// Passes only when the edge's endpoints lie on opposite sides of y. This also guarantees `_pv2.y`
// != `_pv1.y` in the division below.
if (((_pv1.y>_y)==(_pv2.y>_y))!=anywheresoftware.b4a.keywords.Common.True) { 
if ((_x<(_pv2.x-_pv1.x)*(_y-_pv1.y)/(double)(_pv2.y-_pv1.y)+_pv1.x)) { 
_inpoly = anywheresoftware.b4a.keywords.Common.Not(_inpoly);
 };
 };
_j = _i;
 }
};
if (true) return _inpoly;
return false;
}
/**
 * Sets the limits and allocates every array slot with an empty record, so `_triangulate` can write
 * fields directly. Slot 0 of both arrays is never filled by `_triangulate`.
 */
public static String _process_globals() throws Exception{
_maxvertices = (int) (5000);
_maxtriangles = (int) (10000);
_expttolerance = 1.0e-6;
_vertex = new delaunay._dvertex[(int) (delaunay._maxvertices)];
{
int d0 = _vertex.length;
for (int i0 = 0;i0 < d0;i0++) {
_vertex[i0] = new delaunay._dvertex();
}
}
;
_triangle = new delaunay._dtriangle[(int) (delaunay._maxtriangles)];
{
int d0 = _triangle.length;
for (int i0 = 0;i0 < d0;i0++) {
_triangle[i0] = new delaunay._dtriangle();
}
}
;
_extvertex = new Map();
_extvertexsort = new int[(int) (0)];
;
_leftlist = new List();
_rightlist = new List();
_ymin = 0;
_ymax = 0;
_xminymin = 0;
_xmaxymin = 0;
_xminymax = 0;
_xmaxymax = 0;
return "";
}
/**
 * Input y bounds written by `_triangulate`, read by `_getslicex` to reject and special-case lines
 * at the extremes.
 */
public static double _ymin = 0;
public static double _ymax = 0;
public static int _xminymin = 0;
public static int _xmaxymin = 0;
public static int _xminymax = 0;
public static int _xmaxymax = 0;
public static _dvertex[] _vertex = null;
public static _dtriangle[] _triangle = null;
/**
 * Maps hull vertex number to rounded integer coordinates.
 */
public static Map _extvertex = null;
public static int[] _extvertexsort = null;
public static List _leftlist = null;
public static List _rightlist = null;
/**
 * One hull vertex with its sort key (tag) and its position (index) in `_extvertex`.
 */
public static class _tsort{
public boolean IsInitialized;
public double tag;
public int index;
public int x;
public int y;
public void Initialize() {
IsInitialized = true;
tag = 0;
index = 0;
x = 0;
y = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _tcircle{
public boolean IsInitialized;
public double xc;
public double yc;
public double r;
public void Initialize() {
IsInitialized = true;
xc = 0;
yc = 0;
r = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _dvertex{
public boolean IsInitialized;
public double x;
public double y;
public void Initialize() {
IsInitialized = true;
x = 0;
y = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * vv0..vv2 are indices into `_vertex`. When preCalc is 1, xc, yc and r hold the cached
 * circumcircle.
 */
public static class _dtriangle{
public boolean IsInitialized;
public int vv0;
public int vv1;
public int vv2;
public int preCalc;
public double xc;
public double yc;
public double r;
public void Initialize() {
IsInitialized = true;
vv0 = 0;
vv1 = 0;
vv2 = 0;
preCalc = 0;
xc = 0;
yc = 0;
r = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
