/*
 * Bridges the adapter library's getItemType to getType, so an implementer supplies only getType
 * and the multi-type adapter picks the view from it.
 */
package entries;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A catalog entry of the home lists, whose type picks its view in the multi-type adapters. */
public interface BrowserEntry extends MultiItemEntity {
    int getType();

    @Override
    default int getItemType() {
        return getType();
    }
}
