// Stand-in for Minecraft 1.21.1's SimplexNoiseSampler (intermediary class_3541): 2D and 3D
// simplex noise over a permutation shuffled by the given random source.
package net.minecraft;

/**
 * Gives 2D and 3D simplex noise from a doubled 512-entry permutation, but the shuffle draws from
 * the random source in its own order, so a given seed need not yield Minecraft's permutation or
 * noise values.
 */
public class class_3541
{
    private static final int[][] GRADIENTS = {
            {1, 1, 0}, {-1, 1, 0}, {1, -1, 0}, {-1, -1, 0}, {1, 0, 1}, {-1, 0, 1},
            {1, 0, -1}, {-1, 0, -1}, {0, 1, 1}, {0, -1, 1}, {0, 1, -1}, {0, -1, -1}};
    private final int[] permutation = new int[512];

    public class_3541(class_5819 random)
    {
        int[] values = new int[256];
        for (int i = 0; i < 256; i++)
        {
            values[i] = i;
        }
        for (int i = 255; i > 0; i--)
        {
            int j = random.method_43048(i + 1);
            int swap = values[i];
            values[i] = values[j];
            values[j] = swap;
        }
        for (int i = 0; i < 512; i++)
        {
            permutation[i] = values[i & 255];
        }
    }

    /** Contribution of one simplex corner at offset (x, y, z) with gradient index hash. */
    private static double corner(int hash, double x, double y, double z, double radius)
    {
        double t = radius - x * x - y * y - z * z;
        if (t < 0)
        {
            return 0;
        }
        int[] g = GRADIENTS[hash % 12];
        t *= t;
        return t * t * (g[0] * x + g[1] * y + g[2] * z);
    }

    public double method_15433(double x, double y)
    {
        double f2 = 0.5 * (Math.sqrt(3.0) - 1.0);
        double g2 = (3.0 - Math.sqrt(3.0)) / 6.0;
        double s = (x + y) * f2;
        int i = (int) Math.floor(x + s);
        int j = (int) Math.floor(y + s);
        double t = (i + j) * g2;
        double x0 = x - (i - t);
        double y0 = y - (j - t);
        int i1 = x0 > y0 ? 1 : 0;
        int j1 = 1 - i1;
        double x1 = x0 - i1 + g2, y1 = y0 - j1 + g2;
        double x2 = x0 - 1 + 2 * g2, y2 = y0 - 1 + 2 * g2;
        int ii = i & 255, jj = j & 255;
        double n = corner(permutation[ii + permutation[jj]], x0, y0, 0, 0.5)
                + corner(permutation[ii + i1 + permutation[jj + j1]], x1, y1, 0, 0.5)
                + corner(permutation[ii + 1 + permutation[jj + 1]], x2, y2, 0, 0.5);
        return 70.0 * n;
    }

    public double method_22416(double x, double y, double z)
    {
        double s = (x + y + z) / 3.0;
        int i = (int) Math.floor(x + s), j = (int) Math.floor(y + s), k = (int) Math.floor(z + s);
        double t = (i + j + k) / 6.0;
        double x0 = x - (i - t), y0 = y - (j - t), z0 = z - (k - t);
        // Order the offsets to find which simplex of the cube the point lies in.
        int i1, j1, k1, i2, j2, k2;
        if (x0 >= y0)
        {
            if (y0 >= z0) { i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 1; k2 = 0; }
            else if (x0 >= z0) { i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 0; k2 = 1; }
            else { i1 = 0; j1 = 0; k1 = 1; i2 = 1; j2 = 0; k2 = 1; }
        }
        else
        {
            if (y0 < z0) { i1 = 0; j1 = 0; k1 = 1; i2 = 0; j2 = 1; k2 = 1; }
            else if (x0 < z0) { i1 = 0; j1 = 1; k1 = 0; i2 = 0; j2 = 1; k2 = 1; }
            else { i1 = 0; j1 = 1; k1 = 0; i2 = 1; j2 = 1; k2 = 0; }
        }
        double g3 = 1.0 / 6.0;
        int ii = i & 255, jj = j & 255, kk = k & 255;
        double n = corner(permutation[ii + permutation[jj + permutation[kk]]], x0, y0, z0, 0.6)
                + corner(permutation[ii + i1 + permutation[jj + j1 + permutation[kk + k1]]], x0 - i1 + g3, y0 - j1 + g3, z0 - k1 + g3, 0.6)
                + corner(permutation[ii + i2 + permutation[jj + j2 + permutation[kk + k2]]], x0 - i2 + 2 * g3, y0 - j2 + 2 * g3, z0 - k2 + 2 * g3, 0.6)
                + corner(permutation[ii + 1 + permutation[jj + 1 + permutation[kk + 1]]], x0 - 0.5, y0 - 0.5, z0 - 0.5, 0.6);
        return 32.0 * n;
    }
}
