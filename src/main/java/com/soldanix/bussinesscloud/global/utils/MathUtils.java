/*
 * Recursive Euclidean gcd and lcm for two ints, and for the first n array entries by folding
 * pairwise from the end.
 */
package com.soldanix.bussinesscloud.global.utils;

public class MathUtils {

    /**
     * 计算最大公约数（gcd）
     */
    public static int gcd(int m, int n) {
        // gcd(12, 18) → gcd(18, 12) → gcd(12, 6) → gcd(6, 0) = 6.
        if (n == 0) {
            return m;
        } else {
            return gcd(n, m % n);
        }
    }

    /**
     * 最小公倍数(lcm)
     */
    public static int lcm(int m, int n) {
        // The product comes before the division, so m*n must fit in an int; lcm(4, 6) = 24 / 2 =
        // 12.
        return m * n / gcd(m, n);
    }

    /**
     * 数组前n个元素的最大公约数
     */
    public static int gcd(int nums[], int n) {
        // n must be from 1 to nums.length; n = 0 reaches nums[-1].
        if (n == 1) {
            return nums[n - 1];
        } else {
            return gcd(nums[n - 1], gcd(nums, n - 1));
        }
    }

    /**
     * 数组前n个元素的最小公倍数
     */
    public static int lcm(int nums[], int n) {
        if (n == 1) {
            return nums[n - 1];
        } else {
            return lcm(nums[n - 1], lcm(nums, n - 1));
        }
    }

}
