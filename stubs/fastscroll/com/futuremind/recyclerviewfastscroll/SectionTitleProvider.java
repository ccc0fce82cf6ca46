// Stand-in for futuremind's recyclerview-fastscroll, which no
// registry here serves: the adapter interface that names the section of a position, shown in the
// FastScroller's bubble (the country code picker's adapter implements it).
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
