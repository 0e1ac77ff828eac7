// Stand-in for LitePal (not served): a chained query, LitePal.order(...).where(...).find(...).
package org.litepal;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String order;
    private String where;
    private String[] args;

    FluentQuery(String order) {
        this.order = order;
    }

    /** conditions[0] is the where clause with ? placeholders, the rest are its arguments. */
    public FluentQuery where(String... conditions) {
        where = conditions[0];
        args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, where, args, order);
    }
}
