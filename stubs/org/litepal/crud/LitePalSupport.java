// Stand-in for LitePal (not served): base class of the stored models.
package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Only save exists here; LitePal's own LitePalSupport also offers delete, update and saveOrUpdate.
 */
public class LitePalSupport {
    /** Inserts this object (or updates its row when its id is > 0) and sets its id field to the row id. */
    public boolean save() {
        return LitePal.saveModel(this) != -1;
    }
}
