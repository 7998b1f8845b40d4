package app.db;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import t1.b_2;
import t1.c;

/**
 * Reusable argument holder for one SQL statement. Instances taken with acquire go back to the
 * shared pool through release.
 */
public final class PooledQuery implements c, b_2 {

    /**
     * Keyed by capacity, so releasing a query whose capacity is already pooled replaces that
     * entry. All access synchronizes on this map.
     */
    public static final TreeMap queryPool = new TreeMap();
    public final int capacity;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;
    public final int[] bindTypes;
    public volatile String sql;
    public int argCount;

    public PooledQuery(int capacity) {
        this.capacity = capacity;
        // Slot 0 is never used because bind indices run from 1 to argCount, so each array needs
        // capacity + 1 entries.
        this.bindTypes = new int[1+capacity];
        this.longValues = new long[1+capacity];
        this.doubleValues = new double[1+capacity];
        this.stringValues = new String[1+capacity];
        this.blobValues = new byte[1+capacity][];

    }

    // Reuses the smallest pooled query that has room for argCount arguments.
    public static final PooledQuery acquire(String sql, int argCount) {
        TreeMap treeMap = queryPool;
        PooledQuery pooledQuery;
        synchronized(treeMap) {
            // Takes the smallest pooled capacity that is at least argCount. For example, with 4
            // and 8 pooled, a request for 5 gets the 8. Removing the entry before returning keeps
            // two callers from sharing one instance.
            Map.Entry entry = treeMap.ceilingEntry(argCount);
            if (entry != null) {
                treeMap.remove(entry.getKey());
                pooledQuery = (PooledQuery) entry.getValue();
                pooledQuery.sql = sql;
                pooledQuery.argCount = argCount;
                return pooledQuery;
            }
        }
        // Built outside the lock, with a capacity of exactly argCount.
        pooledQuery = new PooledQuery(argCount);
        pooledQuery.sql = sql;
        pooledQuery.argCount = argCount;
        return pooledQuery;
    }

    @Override
    public final void close() {
    }

    @Override
    public final String o() {
        String sql = this.sql;
        if (sql == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return sql;
    }


    @Override
    public final void e(int n, long j2) {
        this.bindTypes[n] = 2;
        this.longValues[n] = j2;
    }

    @Override
    public final void g(int n, byte[] byArray) {
        this.bindTypes[n] = 5;
        this.blobValues[n] = byArray;
    }

    @Override
    public final void l(int n, double d2) {
        this.bindTypes[n] = 3;
        this.doubleValues[n] = d2;
    }

    @Override
    public final void j(String string, int n) {
        this.bindTypes[n] = 4;
        this.stringValues[n] = string;
    }

    @Override
    public final void i(int n) {
        this.bindTypes[n] = 1;
    }

    // Bind type codes: 1 = null, 2 = long, 3 = double, 4 = string, 5 = blob.
    @Override
    public final void n(b_2 sqlProgram) {
        // Replays slots 1 to argCount into the target. A slot whose code is not 1 to 5, such as 0
        // for a slot never set, is skipped. A string or blob slot holding null throws
        // IllegalArgumentException.
        int n;
        int n2 = this.argCount;
        if (n2 < 1) {
            return;
        }
        int n3 = 1;
        while (true) {
            n = this.bindTypes[n3];
            if (n != 2) {
                if (n != 3) {
                    if (n != 1) {
                        if (n == 4) {
                            String string = this.stringValues[n3];
                            if (string == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            sqlProgram.j(string, n3);
                        } else if (n == 5) {
                            byte[] byArray = this.blobValues[n3];
                            if (byArray == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            sqlProgram.g(n3, byArray);
                        }
                    } else {
                        sqlProgram.i(n3);
                    }
                } else {
                    sqlProgram.l(n3, this.doubleValues[n3]);
                }
            } else {
                sqlProgram.e(n3, this.longValues[n3]);
            }
            if (n3 == n2) {
                return;
            }
            ++n3;
        }
    }

    public final void release() {
        TreeMap treeMap = queryPool;
        synchronized(treeMap) {
            treeMap.put(this.capacity, this);
            // Trims the pool, dropping the largest queries first.
            if (treeMap.size() > 15) {
                int n2 = treeMap.size() - 10;
                Iterator iterator = treeMap.descendingKeySet().iterator();
                while (true) {
                    int n3 = n2;
                    n2 = n3 + -1;
                    if (n3 <= 0) break;
                    iterator.next();
                    iterator.remove();
                }
            }
         }
    }
}
