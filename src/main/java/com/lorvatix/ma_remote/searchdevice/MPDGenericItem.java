package com.lorvatix.ma_remote.searchdevice;

/**
 * Interface for an object needed to be display in a list
 * <p>
 * Helps in displaying the section
 *
 */
public interface MPDGenericItem {

    /**
     * Used to display the section for this object
     */
    String getSectionTitle();

}
