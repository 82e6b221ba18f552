/*
 * Checks delaunay against brute-force geometry on two point sets that list their convex hull
 * first, counter-clockwise. triangulate copies the points into delaunay's 1-based vertex array.
 * check tests the triangle count, the hull size, that no point lies inside any circumcircle, and
 * that the triangle areas add up to the hull area. queries compares the slice and inside tests
 * with a scan over hull edges.
 */
package com.lansalin.wifiheatmap2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** delaunay on point sets whose hulls (counter-clockwise, listed first) are known. */
@RunWith(RobolectricTestRunner.class)
public class DelaunayTest {
    /**
     * Four corners and a center point: 2·5 − 2 − 4 = 4 triangles, and twice the 10 × 6 area is
     * 120.
     */
    static final int[][] RECT = {{0, 0}, {10, 0}, {10, 6}, {0, 6}, {5, 3}};
    /**
     * Six hull points, then two inner points: 2·8 − 2 − 6 = 8 triangles.
     */
    static final int[][] SCATTER = {{9, 0}, {14, 4}, {12, 11}, {6, 12}, {0, 7}, {2, 1}, {7, 5}, {9, 7}};

    @Before
    public void newProcess() throws Exception {
        Modules.newProcess();
        Modules.start(main.class, null);
    }

    static int triangulate(int[][] p) throws Exception {
        for (int i = 0; i < p.length; i++) {
            // Index 0 is not used: point i goes into vertex i + 1, as triangle indices minus 1
            // show in check.
            delaunay._vertex[i + 1].x = p[i][0];
            delaunay._vertex[i + 1].y = p[i][1];
        }
        return delaunay._triangulate(main.processBA, p.length, true);
    }

    static long orient(int[] a, int[] b, int[] c) {
        // Twice the signed area: positive when a, b, c turn counter-clockwise. The long cast keeps
        // the products from overflowing int.
        return (long) (b[0] - a[0]) * (c[1] - a[1]) - (long) (b[1] - a[1]) * (c[0] - a[0]);
    }

    static long inCircle(int[] a, int[] b, int[] c, int[] d) {
        long[][] m = new long[3][];
        int[][] t = {a, b, c};
        for (int i = 0; i < 3; i++) {
            long x = t[i][0] - d[0], y = t[i][1] - d[1];
            m[i] = new long[] {x, y, x * x + y * y};
        }
        // For a counter-clockwise a, b, c, this is positive exactly when d lies strictly inside
        // their circumcircle.
        return m[0][0] * (m[1][1] * m[2][2] - m[1][2] * m[2][1]) - m[0][1] * (m[1][0] * m[2][2] - m[1][2] * m[2][0])
                + m[0][2] * (m[1][0] * m[2][1] - m[1][1] * m[2][0]);
    }

    @Test
    public void triangulationIsDelaunayAndCoversTheHull() throws Exception {
        check(RECT, 4, 120);
        check(SCATTER, 6, 239);
    }

    private static void check(int[][] p, int h, long twiceHullArea) throws Exception {
        int count = triangulate(p);
        // For n points with h on the hull, every triangulation has 2n − 2 − h triangles.
        assertEquals(2 * p.length - 2 - h, count);
        assertEquals(h, delaunay._extvertex.getSize());
        long area = 0;
        for (int t = 1; t <= count; t++) {
            delaunay._dtriangle tr = delaunay._triangle[t];
            int[] a = p[tr.vv0 - 1], b = p[tr.vv1 - 1], c = p[tr.vv2 - 1];
            long o = orient(a, b, c);
            assertTrue(o != 0);
            area += Math.abs(o);
            for (int[] d : p)
                assertTrue(Long.signum(o) * inCircle(a, b, c, d) <= 0);
        }
        // With the count fixed, summed areas equal to the hull area mean the triangles have no
        // gaps and no overlap.
        assertEquals(twiceHullArea, area);
    }

    @Test
    public void hullQueriesAnswerInsideOutsideAndSlices() throws Exception {
        queries(RECT, 4);
        queries(SCATTER, 6);
    }

    private static void queries(int[][] p, int h) throws Exception {
        triangulate(p);
        int ymin = Integer.MAX_VALUE, ymax = Integer.MIN_VALUE;
        for (int[] v : p) {
            ymin = Math.min(ymin, v[1]);
            ymax = Math.max(ymax, v[1]);
        }
        int[] xs = new int[2];
        // Rows run from one below to one above the points, so slices outside the hull must report
        // false.
        for (int y = ymin - 1; y <= ymax + 1; y++) {
            double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
            for (int i = 0; i < h; i++) {
                int[] a = p[i], b = p[(i + 1) % h];
                if (a[1] == y || (a[1] - y) * (b[1] - y) < 0) {
                    double x = a[1] == y ? a[0] : a[0] + (y - a[1]) * (b[0] - a[0]) / (double) (b[1] - a[1]);
                    lo = Math.min(lo, x);
                    hi = Math.max(hi, x);
                }
            }
            assertEquals("row " + y, y >= ymin && y <= ymax, delaunay._getslicex(main.processBA, y, xs));
            if (y >= ymin && y <= ymax) {
                // The 1e-9 keeps an interpolated 4.9999999 from truncating to 4.
                assertEquals("left " + y, (int) (lo + 1e-9), xs[0]);
                assertEquals("right " + y, (int) (hi + 1e-9), xs[1]);
            }
            for (int x = -1; x <= 15; x++) {
                long min = Long.MAX_VALUE;
                for (int i = 0; i < h; i++)
                    min = Math.min(min, orient(p[i], p[(i + 1) % h], new int[] {x, y}));
                // The minimum over hull edges is positive inside and negative outside; points on
                // an edge (0) are skipped.
                if (min != 0)
                    assertEquals(x + "," + y, min > 0, delaunay._inpoly(main.processBA, x, y));
            }
        }
    }
}
