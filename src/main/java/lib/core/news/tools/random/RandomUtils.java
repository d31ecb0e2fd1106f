package lib.core.news.tools.random;

import java.util.Random;

/**
 * 随机数
 */
public class RandomUtils {
    private static final Random RANDOM = new Random();

    /** [min, max] 之间的随机整数 */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
