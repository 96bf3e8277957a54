/*
 * Builds mazes as boolean grids in which true is wall and false is floor, using one of six
 * randomized spanning-tree methods chosen by Algo. Each generator starts from emptyGrid. In that
 * grid, cell (x, y) sits at grid[y*2+1][x*2+1], and the squares between cells act as walls. A
 * generator opens a cell and the wall square midway to a neighbour whenever it links the two.
 * generate runs one generator and then passes the result through carveEntranceExit, which opens
 * one outer square on the left edge and one on the right. All working state is local to each call,
 * so the caller's Random is the only shared input.
 */
package net.mcreator.maze.procedures;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MazeGenAlgorithms {

    /**
     * Selects the generator that generate runs; a null value throws in the switch instead of
     * reaching the default branch.
     */
    public enum Algo {
        BACKTRACKER, PRIM, KRUSKAL, WILSON, ALDOUS_BRODER, GROWING_TREE
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Public API
    // ══════════════════════════════════════════════════════════════════════

    public static boolean[][] generate(int width, int height, Algo algo, Random rand) {
        // width and height count cells, not grid squares, so the result has 2*height+1 rows and
        // 2*width+1 columns. Both must be at least 1, because every generator indexes a start cell
        // or calls nextInt with them.
        boolean[][] grid;
        switch (algo) {
            case BACKTRACKER:  grid = genBacktracker(width, height, rand); break;
            case PRIM:         grid = genPrim(width, height, rand); break;
            case KRUSKAL:      grid = genKruskal(width, height, rand); break;
            case WILSON:       grid = genWilson(width, height, rand); break;
            case ALDOUS_BRODER: grid = genAldousBroder(width, height, rand); break;
            case GROWING_TREE: grid = genGrowingTree(width, height, rand); break;
            default:           grid = genBacktracker(width, height, rand); break;
        }
        // Entrance = top-left floor cell, Exit = bottom-right floor cell
        return carveEntranceExit(grid);
    }

    // Carve entrance/exit floor cells on the boundary of the maze
    public static boolean[][] carveEntranceExit(boolean[][] grid) {
        // h and w count grid squares. grid[1][0] and grid[h-2][w-1] lie on the outer wall beside
        // the top-left and bottom-right cells, so clearing them opens each corner cell to the
        // outside. For example, a 5x5 cell maze has an 11x11 grid and gets openings at [1][0] and
        // [9][10]. Grids under 3 squares on either side are returned unchanged.
        int h = grid.length, w = grid[0].length;
        // Entrance: left edge, second row
        if (h >= 3 && w >= 3) {
            grid[1][0] = false;   // wall
            // [1][1] and [h-2][w-2] are corner cell centres that each generator here already
            // opens, so these writes only guarantee floor behind the openings.
            if (w > 2) grid[1][1] = false; // floor
            // Exit: right edge, second-to-last row
            grid[h - 2][w - 1] = false;   // wall
            if (w > 2) grid[h - 2][w - 2] = false; // floor
        }
        return grid;
    }

    /**
     * Returns an all-wall grid sized for cw by ch cells, with one extra square per axis for the
     * outer wall. For example, 3x2 cells give 5 rows of 7.
     */
    private static boolean[][] emptyGrid(int cw, int ch) {
        int bw = cw * 2 + 1, bh = ch * 2 + 1;
        boolean[][] g = new boolean[bh][bw];
        for (int y = 0; y < bh; y++) Arrays.fill(g[y], true);
        return g;
    }

    // ══════════════════════════════════════════════════════════════════════
    //  1. Recursive Backtracker (Iterative) — fast, long corridors
    // ══════════════════════════════════════════════════════════════════════

    public static boolean[][] genBacktracker(int cw, int ch, Random rand) {
        // g holds the grid squares, v marks visited cells, and s holds the current path of cells;
        // carving always starts at cell (0,0).
        boolean[][] g = emptyGrid(cw, ch);
        boolean[][] v = new boolean[ch][cw];
        Deque<int[]> s = new ArrayDeque<>();
        s.push(new int[]{0, 0});
        v[0][0] = true;
        g[1][1] = false;
        // Each direction is a (dx, dy) step. Neighbour entries keep the step, so the wall square
        // is found as the current centre plus the step.
        int[][] dirs = { {0, -1}, {1, 0}, {0, 1}, {-1, 0} };
        while (!s.isEmpty()) {
            int[] cur = s.peek();
            List<int[]> nb = new ArrayList<>();
            for (int[] d : dirs) {
                int nx = cur[0] + d[0], ny = cur[1] + d[1];
                if (nx >= 0 && nx < cw && ny >= 0 && ny < ch && !v[ny][nx])
                    nb.add(new int[]{nx, ny, d[0], d[1]});
            }
            if (!nb.isEmpty()) {
                int[] c = nb.get(rand.nextInt(nb.size()));
                // Example: from cell (0,0), choosing right (1,0) opens wall square grid[1][2] and
                // cell grid[1][3]. The cell is marked visited before it is pushed, so no cell is
                // entered twice.
                g[cur[1] * 2 + 1 + c[3]][cur[0] * 2 + 1 + c[2]] = false;
                g[c[1] * 2 + 1][c[0] * 2 + 1] = false;
                v[c[1]][c[0]] = true;
                s.push(new int[]{c[0], c[1]});
            } else {
                // A cell with no unvisited neighbours is popped, which backs the walk up to the
                // previous cell. The loop ends only after the walk has retreated past (0,0), by
                // which point every cell has been visited.
                s.pop();
            }
        }
        return g;
    }

    // ══════════════════════════════════════════════════════════════════════
    //  2. Randomized Prim's — tree-like branches, many dead ends
    // ══════════════════════════════════════════════════════════════════════

    public static boolean[][] genPrim(int cw, int ch, Random rand) {
        boolean[][] g = emptyGrid(cw, ch);
        // in marks cells already joined to the maze. Each wl entry [cx, cy, nx, ny] is a wall from
        // a joined cell to a neighbour that was outside the maze when the entry was added.
        boolean[][] in = new boolean[ch][cw];
        List<int[]> wl = new ArrayList<>(); // wall frontier: [cx, cy, nx, ny]
        in[0][0] = true;
        g[1][1] = false;
        addWalls(0, 0, cw, ch, in, wl);

        while (!wl.isEmpty()) {
            int idx = rand.nextInt(wl.size());
            int[] w = wl.remove(idx);
            int x = w[0], y = w[1], nx = w[2], ny = w[3];
            // The same outside cell can be queued from several joined neighbours. Stale entries
            // whose target has since joined are dropped here, so each cell is entered once and no
            // loop forms.
            if (!in[ny][nx]) {
                // ny - y and nx - x are each -1, 0 or 1, which gives the wall square between the
                // two centres.
                g[y * 2 + 1 + (ny - y)][x * 2 + 1 + (nx - x)] = false;
                g[ny * 2 + 1][nx * 2 + 1] = false;
                in[ny][nx] = true;
                addWalls(nx, ny, cw, ch, in, wl);
            }
        }
        return g;
    }

    /**
     * Queues one frontier entry for each in-bounds neighbour of (x, y) that is not yet in the
     * maze.
     */
    private static void addWalls(int x, int y, int cw, int ch, boolean[][] in, List<int[]> wl) {
        int[][] d = { {0, -1}, {1, 0}, {0, 1}, {-1, 0} };
        for (int[] di : d) {
            int nx = x + di[0], ny = y + di[1];
            if (nx >= 0 && nx < cw && ny >= 0 && ny < ch && !in[ny][nx])
                wl.add(new int[]{x, y, nx, ny});
        }
    }

    // ══════════════════════════════════════════════════════════════════════
    //  3. Randomized Kruskal's — balanced, uniform texture
    // ══════════════════════════════════════════════════════════════════════

    public static boolean[][] genKruskal(int cw, int ch, Random rand) {
        boolean[][] g = emptyGrid(cw, ch);
        // Opens every cell centre up front, so the later loop only has to carve walls between
        // cells.
        for (int y = 0; y < ch; y++) for (int x = 0; x < cw; x++)
            g[y * 2 + 1][x * 2 + 1] = false;

        // Union-find parent array indexed by y*cw + x; each cell starts as its own set.
        int[] p = new int[cw * ch];
        for (int i = 0; i < p.length; i++) p[i] = i;

        // Edge: [cellX1, cellY1, cellX2, cellY2]
        List<int[]> ed = new ArrayList<>();
        // Lists each horizontal and vertical neighbour pair once, giving (cw-1)*ch + cw*(ch-1)
        // edges; 3x3 cells, for example, give 12.
        for (int y = 0; y < ch; y++) for (int x = 0; x < cw; x++) {
            if (x + 1 < cw) ed.add(new int[]{x, y, x + 1, y});
            if (y + 1 < ch) ed.add(new int[]{x, y, x, y + 1});
        }
        Collections.shuffle(ed, rand);

        for (int[] e : ed) {
            int id1 = e[1] * cw + e[0], id2 = e[3] * cw + e[2];
            // An edge is opened only when its two cells are in different sets. Exactly cw*ch-1
            // walls come down, and no loop forms.
            if (find(p, id1) != find(p, id2)) {
                union(p, id1, id2);
                g[e[1] * 2 + 1 + (e[3] - e[1])][e[0] * 2 + 1 + (e[2] - e[0])] = false;
            }
        }
        return g;
    }

    private static int find(int[] p, int x) {
        // Path halving: each node on the walk is pointed at its grandparent, which shortens later
        // lookups; this mutates p.
        while (p[x] != x) { p[x] = p[p[x]]; x = p[x]; }
        return x;
    }

    private static void union(int[] p, int a, int b) {
        a = find(p, a); b = find(p, b);
        // Links the root of a under the root of b without ranking, and does nothing when both are
        // already in the same set.
        if (a != b) p[a] = b;
    }

    // ══════════════════════════════════════════════════════════════════════
    //  4. Wilson's (Loop-Erased Random Walk) — statistically uniform
    // ══════════════════════════════════════════════════════════════════════

    public static boolean[][] genWilson(int cw, int ch, Random rand) {
        boolean[][] g = emptyGrid(cw, ch);
        boolean[][] in = new boolean[ch][cw];
        // Pick random starting cell
        in[rand.nextInt(ch)][rand.nextInt(cw)] = true;

        int[][] dirs = { {0, -1}, {1, 0}, {0, 1}, {-1, 0} };

        for (int sy = 0; sy < ch; sy++) {
            for (int sx = 0; sx < cw; sx++) {
                if (in[sy][sx]) continue;

                // Random walk until hitting the maze
                List<int[]> path = new ArrayList<>();
                // map gives each path cell's index in path, keyed by "x,y", so a revisit can be
                // found and the loop after it cut off.
                Map<String, Integer> map = new HashMap<>();
                int cx = sx, cy = sy;
                path.add(new int[]{cx, cy});
                map.put(cx + "," + cy, 0);

                while (!in[cy][cx]) {
                    int[] d = dirs[rand.nextInt(4)];
                    int nx = cx + d[0], ny = cy + d[1];
                    // Off-grid steps are retried without moving the walker.
                    if (nx < 0 || nx >= cw || ny < 0 || ny >= ch) continue;

                    String k = nx + "," + ny;
                    // Loop erasure: stepping onto a cell already on the path removes everything
                    // after its index, and the walker resumes from that cell. Example: path
                    // A,B,C,D stepping back to B (index 1) removes D then C, leaving A,B.
                    if (map.containsKey(k)) {
                        int cut = map.get(k);
                        for (int k2 = path.size() - 1; k2 > cut; k2--) {
                            int[] r = path.remove(k2);
                            map.remove(r[0] + "," + r[1]);
                        }
                    } else {
                        path.add(new int[]{nx, ny});
                        map.put(k, path.size() - 1);
                    }
                    cx = nx; cy = ny;
                }

                // Carve the loop-erased path
                for (int i = 0; i < path.size() - 1; i++) {
                    int[] a = path.get(i), b = path.get(i + 1);
                    if (!in[a[1]][a[0]]) {
                        g[a[1] * 2 + 1][a[0] * 2 + 1] = false;
                        in[a[1]][a[0]] = true;
                    }
                    g[a[1] * 2 + 1 + (b[1] - a[1])][a[0] * 2 + 1 + (b[0] - a[0])] = false;
                }
            }
        }

        // Open every cell that belongs to the maze
        for (int y = 0; y < ch; y++) for (int x = 0; x < cw; x++)
            if (in[y][x]) g[y * 2 + 1][x * 2 + 1] = false;

        return g;
    }

    // ══════════════════════════════════════════════════════════════════════
    //  5. Aldous-Broder — simplest, statistically uniform but slow
    // ══════════════════════════════════════════════════════════════════════

    public static boolean[][] genAldousBroder(int cw, int ch, Random rand) {
        boolean[][] g = emptyGrid(cw, ch);
        boolean[][] vis = new boolean[ch][cw];
        int cx = rand.nextInt(cw), cy = rand.nextInt(ch);
        vis[cy][cx] = true;
        g[cy * 2 + 1][cx * 2 + 1] = false;
        // rem counts the cells not yet visited, and the walk stops when it reaches zero.
        int rem = cw * ch - 1;
        int[][] dirs = { {0, -1}, {1, 0}, {0, 1}, {-1, 0} };

        while (rem > 0) {
            int[] d = dirs[rand.nextInt(4)];
            int nx = cx + d[0], ny = cy + d[1];
            if (nx < 0 || nx >= cw || ny < 0 || ny >= ch) continue;
            // The walker moves on every in-bounds step. Only its first arrival at a cell carves
            // the wall back to the cell it came from; later visits just move it.
            if (!vis[ny][nx]) {
                g[cy * 2 + 1 + d[1]][cx * 2 + 1 + d[0]] = false;
                g[ny * 2 + 1][nx * 2 + 1] = false;
                vis[ny][nx] = true;
                rem--;
            }
            cx = nx; cy = ny;
        }
        return g;
    }

    // ══════════════════════════════════════════════════════════════════════
    //  6. Growing Tree — grows from the most-recently-added cell
    //      (stack / DFS, 70%) with an occasional random pick (30%) for
    //      variety.
    // ══════════════════════════════════════════════════════════════════════

    public static boolean[][] genGrowingTree(int cw, int ch, Random rand) {
        boolean[][] g = emptyGrid(cw, ch);
        boolean[][] vis = new boolean[ch][cw];
        // cells is the active list; a cell stays in it until it has no unvisited neighbours.
        List<int[]> cells = new ArrayList<>();

        int sx = rand.nextInt(cw), sy = rand.nextInt(ch);
        cells.add(new int[]{sx, sy});
        vis[sy][sx] = true;
        g[sy * 2 + 1][sx * 2 + 1] = false;
        int[][] dirs = { {0, -1}, {1, 0}, {0, 1}, {-1, 0} };

        while (!cells.isEmpty()) {
            // 70% DFS (last element = stack), 30% random (anywhere)
            int idx = (rand.nextFloat() < 0.7f) ? cells.size() - 1 : rand.nextInt(cells.size());
            int[] cur = cells.get(idx);

            List<int[]> nb = new ArrayList<>();
            for (int[] d : dirs) {
                int nx = cur[0] + d[0], ny = cur[1] + d[1];
                if (nx >= 0 && nx < cw && ny >= 0 && ny < ch && !vis[ny][nx])
                    nb.add(new int[]{nx, ny, d[0], d[1]});
            }

            if (!nb.isEmpty()) {
                int[] chosen = nb.get(rand.nextInt(nb.size()));
                g[cur[1] * 2 + 1 + chosen[3]][cur[0] * 2 + 1 + chosen[2]] = false;
                g[chosen[1] * 2 + 1][chosen[0] * 2 + 1] = false;
                vis[chosen[1]][chosen[0]] = true;
                cells.add(new int[]{chosen[0], chosen[1]});
            } else {
                // Removal uses the index just picked, so either choice mode can retire a cell.
                cells.remove(idx);  // dead end
            }
        }
        return g;
    }
}
