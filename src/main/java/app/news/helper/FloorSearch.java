/*
 * Binary search over an ascending int array for the largest element not above a value, returning 0
 * when there is none.
 */
package app.news.helper;

/**
 * 二分查找向下取值工具
 */
public class FloorSearch {

    /**
     * 在有序数组中查找给定值，返回不大于该值的最大数组值，没有则返回0
     */
    public static int findFloor(int[] array, int value) {
        int low = 0;
        int high = array.length - 1;
        int n = array.length - 1;
        while (low <= high) {
            int middle = (low + high) / 2;
            if (array[middle] > value) {
                high = middle - 1;
            } else if (middle == n || array[middle + 1] > value) {
                return array[middle];
            } else {
                low++;
            }
        }
        // E.g. {1,3,5,7}: value 4 returns 3; value 0, or an empty array, returns 0.
        return 0;
    }
}
