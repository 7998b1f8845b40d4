/*
 * Keeps reusable SQL argument holders. acquire takes the smallest pooled instance whose capacity
 * fits the argument count from a shared TreeMap keyed by capacity, or creates one of exactly that
 * size. The binder methods record a type code and a value for each 1-based index, and n replays
 * those bindings in index order onto another b_2. release puts the instance back in the pool and
 * trims the pool; close does nothing, so pooling happens only through release.
 */
package app.db;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import t1.b_2;
import t1.c;

public final class PooledQuery implements c, b_2 {

    /**
     * Keyed by capacity and guarded by locking the map itself. put replaces an entry of the same
     * capacity, so at most one instance per capacity is kept.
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
        // Each array gets one extra slot because argument indexes start at 1; n never reads slot
        // 0.
        this.bindTypes = new int[1+capacity];
        this.longValues = new long[1+capacity];
        this.doubleValues = new double[1+capacity];
        this.stringValues = new String[1+capacity];
        this.blobValues = new byte[1+capacity][];

    }

    // Reuses the smallest pooled query that has room for argCount arguments.
    public static final PooledQuery acquire(String sql, int argCount) {
        PooledQuery pooledQuery;
        synchronized(queryPool) {
            // ceilingEntry returns the entry with the smallest key at or above argCount. With
            // capacities 2 and 8 pooled, argCount 3 takes the 8.
            Map.Entry entry = queryPool.ceilingEntry(argCount);
            if (entry != null) {
                // Removing the entry inside the lock keeps two callers from receiving the same
                // instance.
                queryPool.remove(entry.getKey());
                pooledQuery = (PooledQuery) entry.getValue();
                pooledQuery.sql = sql;
                pooledQuery.argCount = argCount;
                return pooledQuery;
            }
        }
        // Built outside the lock because a new instance is not yet shared.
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
        // The volatile field is read once into a local. It is null when nothing has assigned it,
        // as on an instance made directly with the constructor.
        if (sql == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return sql;
    }


    @Override
    public final void e(int index, long value) {
        // Each binder sets the type code that n reads and stores the value in the matching array.
        // index must lie in 0..capacity, or the array store throws.
        this.bindTypes[index] = 2;
        this.longValues[index] = value;
    }

    @Override
    public final void g(int index, byte[] value) {
        this.bindTypes[index] = 5;
        this.blobValues[index] = value;
    }

    @Override
    public final void l(int index, double value) {
        this.bindTypes[index] = 3;
        this.doubleValues[index] = value;
    }

    @Override
    public final void j(String value, int index) {
        this.bindTypes[index] = 4;
        this.stringValues[index] = value;
    }

    @Override
    public final void i(int index) {
        this.bindTypes[index] = 1;
    }

    // Bind type codes: 1 = null, 2 = long, 3 = double, 4 = string, 5 = blob.
    @Override
    public final void n(b_2 sqlProgram) {
        int type;
        int count = this.argCount;
        // With no arguments nothing is replayed; otherwise indexes run from 1 through argCount
        // inclusive.
        if (count < 1) {
            return;
        }
        int index = 1;
        while (true) {
            // A code outside 1..5, such as 0 in a slot a new instance never bound, is skipped
            // without any call.
            type = this.bindTypes[index];
            if (type != 2) {
                if (type != 3) {
                    if (type != 1) {
                        if (type == 4) {
                            String value = this.stringValues[index];
                            if (value == null) {
                                // Strings and blobs must not be null here; a null argument has to
                                // be bound through i, which records code 1.
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            sqlProgram.j(value, index);
                        } else if (type == 5) {
                            byte[] value = this.blobValues[index];
                            if (value == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            sqlProgram.g(index, value);
                        }
                    } else {
                        sqlProgram.i(index);
                    }
                } else {
                    sqlProgram.l(index, this.doubleValues[index]);
                }
            } else {
                sqlProgram.e(index, this.longValues[index]);
            }
            if (index == count) {
                return;
            }
            ++index;
        }
    }

    public final void release() {
        synchronized(queryPool) {
            queryPool.put(this.capacity, this);
            // Trims the pool, dropping the largest queries first.
            if (queryPool.size() > 15) {
                // Trimming starts only above 15 entries and cuts the pool back to 10. With 16
                // pooled, the 6 largest capacities are dropped.
                int toRemove = queryPool.size() - 10;
                Iterator iterator = queryPool.descendingKeySet().iterator();
                while (true) {
                    // The post-decrement runs the loop body exactly toRemove times before
                    // breaking.
                    int remaining = toRemove;
                    toRemove = remaining - 1;
                    if (remaining <= 0) break;
                    iterator.next();
                    iterator.remove();
                }
            }
         }
    }
}
