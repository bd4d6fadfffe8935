/*
 * Holds one composer name with an id, an sn string and a section used for grouping. A nested
 * comparator orders composers by section alone. Unlike the album bean, it is not Parcelable.
 */
package com.lorvatix.ma_remote.bean;

import com.blankj.utilcode.util.StringUtils;

import java.util.Comparator;

public class MpdComposerBean {
    private Long id;
    private String Composer;
    private String sn;
    /**
     * Neither constructor sets this field. Set it through setSection before sorting, because the
     * comparator looks only at sections.
     */
    private String section;

    public MpdComposerBean(Long id, String Composer, String sn) {
        this.id = id;
        this.Composer = Composer;
        this.sn = sn;
    }

    public MpdComposerBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getComposer() {
        return this.Composer;
    }

    public void setComposer(String Composer) {
        this.Composer = Composer;
    }

    public String getSn() {
        return this.sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }


    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    // Sorts "@" sections first and "#" sections last.
    public static class MpdComposerComparator implements Comparator<MpdComposerBean> {
        @Override
        public int compare(MpdComposerBean t1, MpdComposerBean t2) {
            // Two composers in the same section compare as 0, so a stable sort keeps their input
            // order within a section.
            if (StringUtils.equals(t1.getSection(), t2.getSection())) {
                return 0;
            } else if (StringUtils.equals(t1.getSection(), "@") || StringUtils.equals(t2.getSection(), "#")) {
                return -1;
            } else if (StringUtils.equals(t1.getSection(), "#") || StringUtils.equals(t2.getSection(), "@")) {
                return 1;
            } else {
                // For example, sections "B" and "A" give 1, which places A first. The comparison
                // is case-sensitive, so "Z" sorts before "a".
                return t1.getSection().compareTo(t2.getSection());
            }
        }

        @Override
        public boolean equals(Object obj) {
            // The comparator holds no state, so any instance of this class is equal to another.
            return obj instanceof MpdComposerComparator;
        }
    }
}
