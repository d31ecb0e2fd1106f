/*
 * Stores string and JSON values as one file per key under a cache directory and enforces size and
 * count limits by evicting the least recently touched files. open() returns one shared instance
 * per absolute directory path and process id, so callers in one process share the same accounting.
 * Reads refresh a file's access time, then strip an optional expiry header parsed by
 * ExpiringValue; missing or expired entries are removed and read as null. Writes delete the old
 * file, write the new one and call commitFile, which evicts as needed before registering the new
 * file.
 */
package app.search.cache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.calendar.TaskExecutor;

import org.json.JSONObject;

public class JsonCache {
    private DiskCache diskCache;
    /**
     * Entries live for the whole process, and the first open() on a directory fixes its limits;
     * later calls with other limits get the existing instance.
     */
    private static Map<String, JsonCache> instances = new HashMap<>();

    private static String pidSuffix() {
        return "_" + android.os.Process.myPid();
    }

    //keepDir，如果这个文件不存在，则尝试着创建一个
    private JsonCache(File keepDir, long max_size, int max_count) {
        if (!keepDir.exists()) {
            // mkdir creates only the final directory, so the parent must already exist.
            keepDir.mkdir();
        }

        this.diskCache = new DiskCache(keepDir, max_size, max_count);
    }

    public static JsonCache get(Context ctx) {
        return getNamed(ctx, "ACache");
    }

    public static JsonCache getNamed(Context ctx, String name) {
        File f = new File(ctx.getCacheDir(), name);

        // Caps the named cache at 50,000,000 bytes, with the count limit at Integer.MAX_VALUE.
        return open(f, 50 * 1000 * 1000, Integer.MAX_VALUE);
    }

    public static JsonCache open(File f, long max_size, int max_count) {
        JsonCache manager = instances.get(f.getAbsoluteFile() + pidSuffix());
        if (manager == null) {
            manager = new JsonCache(f, max_size, max_count);
            instances.put(f.getAbsolutePath() + pidSuffix(), manager);
        }
        return manager;
    }

    public void clear() {
        diskCache.clear();
    }

    /**
     * Any exception while parsing is logged and turned into null, so callers see null for text
     * that is not a JSON object.
     */
    public JSONObject getJson(String key) {
        String JSONString = getString(key);
        JSONObject obj = null;
        try {
            obj = new JSONObject(JSONString);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return obj;
    }

    public String getString(String key) {
        // touch runs first even for an absent key. When the file does not exist, remove() then
        // drops the time entry that touch just added.
        File file = diskCache.touch(key);
        if (!file.exists()) {
            remove(key);
            return null;
        }
        boolean removeFile = false;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(file));
            // Lines are concatenated without their line breaks, so a multi-line value comes back
            // joined onto one line.
            String readString = "";
            String currentLine;
            while ((currentLine = in.readLine()) != null) {
                readString += currentLine;
            }

            //检测缓存的文件是否过期
            removeFile = ExpiringValue.isExpired(readString);
            if (!removeFile) {
                return ExpiringValue.getData(readString);
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //从缓存中删除文件
            if (removeFile) {
                remove(key);
            }
        }
    }

    public void putJson(String key, JSONObject value) {
        // Stores value.toString(), which getJson turns back into an object with new JSONObject.
        putString(key, value.toString());
    }

    public void putString(String key, String value) {
        // Deleting first subtracts the old file's size and count and drops its time entry, so
        // commitFile neither counts the key twice nor picks this file as a victim.
        diskCache.removeFile(key);
        File file = diskCache.fileFor(key);
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(file), 1024);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even when writing failed, and registers whatever length the file has at that
            // point.
            diskCache.commitFile(file);
        }
    }

    public boolean remove(String key) {
        return diskCache.removeFile(key);
    }

    //格式：13位保存时间-有效秒数 数据
    private static class ExpiringValue {
        static public String getData(String val) {
            return stripExpiration(val);
        }

        static public boolean isExpired(String str) {
            return isExpired(str.getBytes());
        }

        /**
         * A value without a valid header, or with a non-numeric one, counts as not expired. For
         * example, "0000000001000-5 x" gives savedMillis 1000 and lifeMillis 5000, so it expires
         * once the clock passes 6000 ms.
         */
        static public boolean isExpired(byte[] byteArray) {
            String[] headers = getHeaders(byteArray);
            if (headers != null && headers.length == 2) {
                String expirationMilliString = headers[0];

                // Strips leading zeros. A time field of all zeros becomes empty, Long.valueOf then
                // throws, and the value is treated as not expired.
                for (; expirationMilliString.startsWith("0"); expirationMilliString = expirationMilliString.substring(1, expirationMilliString.length())) {
                }
                long savedMillis;
                long lifeMillis;
                try {
                    savedMillis = Long.valueOf(expirationMilliString);
                    lifeMillis = Long.valueOf((headers[1])) * 1000;
                } catch (NumberFormatException e) {
                    return false;
                }
                if (System.currentTimeMillis() > savedMillis + lifeMillis) {
                    return true;
                }
            }

            return false;
        }

        private static boolean hasValidExpiration(byte[] byteArray) {
            // A valid header needs more than 15 bytes, '-' at index 13 right after the 13-digit
            // time, and the first space after index 14 so the seconds field has at least one byte.
            return byteArray != null && byteArray.length > 15 && byteArray[13] == '-' && indexOf(byteArray, ' ') > 14;
        }

        private static String[] getHeaders(byte[] byteArray) {
            if (hasValidExpiration(byteArray)) {
                // Splits the header into the time bytes 0..12 and the seconds bytes from 14 up to
                // the first space.
                return new String[]{new String(substring(byteArray, 0, 13)), new String(substring(byteArray, 14, indexOf(byteArray, ' ')))};
            }
            return null;
        }

        /**
         * Copies end - start bytes; if the array ends before end, the rest of the copy stays zero
         * bytes.
         */
        private static byte[] substring(byte[] byteArray, int start, int end) {
            int length = end - start;
            if (length < 0) {
                throw new IllegalArgumentException(start + " > " + end);
            } else {
                byte[] copy = new byte[length];
                int srcLength = byteArray.length - start;
                if (srcLength > length) {
                    srcLength = length;
                }

                System.arraycopy(byteArray, start, copy, 0, srcLength);
                return copy;
            }
        }

        /**
         * Returns the text after the first space only when the header is valid, so a value written
         * without a header comes back unchanged.
         */
        private static String stripExpiration(String str) {
            String str1 = str;
            if (str != null) {
                if (hasValidExpiration(str.getBytes())) {
                    str1 = str.substring(str.indexOf(' ') + 1, str.length());
                }
            }

            return str1;
        }

        private static int indexOf(byte[] byteArray, char character) {
            for (int i = 0; i < byteArray.length; ++i) {
                if (byteArray[i] == character) {
                    return i;
                }
            }

            return -1;
        }
    }

    /**
     * Tracks total bytes and file count in atomics and each file's last access time in fileTimes,
     * which eviction scans for the oldest entry.
     */
    private class DiskCache {
        private final AtomicLong totalSize;
        private final AtomicInteger fileCount;
        private final long maxSize;
        private final int maxCount;
        private final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
        private File cacheDir;

        public DiskCache(File rootDirectory, long sizeLimit, int countLimit) {
            this.cacheDir = rootDirectory;
            this.maxSize = sizeLimit;
            this.maxCount = countLimit;
            totalSize = new AtomicLong();
            fileCount = new AtomicInteger();
            loadExisting();
        }

        //后台统计已有缓存文件的大小和数量
        private void loadExisting() {
            // Runs on TaskExecutor so the constructor does not wait on listing the directory. The
            // counters are then set, not added, from that listing.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    File[] files = cacheDir.listFiles();
                    if (files == null)
                        return;
                    int size = 0;
                    int count = 0;
                    for (File f : files) {
                        size += fileLength(f);
                        count++;
                        fileTimes.put(f, f.lastModified());
                    }
                    totalSize.set(size);
                    fileCount.set(count);
                }
            });
        }

        private long fileLength(File file) {
            return file.length();
        }

        public void clear() {
            // Accounting is reset before the deletes, so it reads zero even if some files cannot
            // be deleted.
            fileTimes.clear();
            totalSize.set(0);
            fileCount.set(0);
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }

        /**
         * Writes the access time both to the file and to fileTimes. setLastModified changes
         * nothing on a missing file, but the map entry is still added.
         */
        public File touch(String key) {
            File file = fileFor(key);
            Long now = System.currentTimeMillis();
            file.setLastModified(now);
            fileTimes.put(file, now);
            return file;
        }

        public File fileFor(String key) {
            int code = key.hashCode();
            //File目标文件，这里采用了求hashcode的方式，存在不唯一情况
            return new File(cacheDir, code + "");
        }

        public void commitFile(File file) {
            //文件个数超过上限时删除最老的文件
            int cnt = fileCount.get();
            // Each pass evicts one file and lowers the count, even when evictOldest found nothing,
            // so the loop ends once one more file fits.
            while (cnt + 1 > maxCount) {
                long sizeDiff = evictOldest();
                totalSize.addAndGet(-sizeDiff);
                cnt = fileCount.addAndGet(-1);
            }
            //每添加一个文件，文件个数增加1
            fileCount.addAndGet(1);

            long addSize = fileLength(file);
            long oldCapacity = totalSize.get();
            //替换最老的，直到空出剩下存储空间放下一个文件，
            while (oldCapacity + addSize > maxSize) {
                // Stops when no tracked file is left, so a single file larger than maxSize is
                // still kept.
                if (fileTimes.isEmpty())
                    break;
                long sizeDiff = evictOldest();
                oldCapacity = totalSize.addAndGet(-sizeDiff);
            }

            totalSize.addAndGet(addSize);

            Long now = System.currentTimeMillis();
            file.setLastModified(now);
            // The new file is registered only after eviction, so it cannot be chosen as a victim
            // for its own space.
            fileTimes.put(file, now);
        }

        public boolean removeFile(String key) {
            File file = fileFor(key);
            // The length is read before delete because a deleted file reports 0. The counters
            // change only when this call actually deleted something.
            long len = fileLength(file);
            boolean deleted = file.delete();
            if (deleted) {
                totalSize.addAndGet(-len);
                fileCount.addAndGet(-1);
            }
            // The time entry is dropped whenever the file is gone, so a file that vanished is not
            // left behind as an eviction candidate.
            if (deleted || !file.exists()) {
                fileTimes.remove(file);
            }
            return deleted;
        }

        /**
         * Iterating a synchronizedMap requires holding its lock. The length is read before
         * deletion, and the entry stays in fileTimes if delete fails and the file remains.
         */
        private long evictOldest() {
            if (fileTimes.isEmpty())
                return 0;
            File key = null;
            Long value = null;

            Set<Map.Entry<File, Long>> entries = fileTimes.entrySet();

            synchronized (fileTimes) {
                Iterator<Map.Entry<File, Long>> fileIterator = entries.iterator();
                while (fileIterator.hasNext()) {
                    if (key == null) {
                        Map.Entry<File, Long> xEntry = fileIterator.next();
                        key = xEntry.getKey();
                        value = xEntry.getValue();
                    } else {
                        Map.Entry<File, Long> xEntry = fileIterator.next();
                        Long cur_val = xEntry.getValue();
                        // The strict < keeps the first of several equal oldest times met by the
                        // iterator.
                        if (cur_val < value) {
                            key = xEntry.getKey();
                            value = xEntry.getValue();
                        }
                    }
                }
            }

            long sizeDiff = fileLength(key);

            if (key.delete() || !key.exists()) {
                fileTimes.remove(key);
            }

            return sizeDiff;
        }
    }
}
