package me.majiajie.pagerbottomtabstrip.a;

/** Stand-in (PagerBottomTabStrip is not served): told when a tab is chosen. */
public interface a_2 {

    /** The tab at index, with its tag, became the selected one. */
    void a(int index, Object tag);

    /** The selected tab was tapped again. */
    void b(int index, Object tag);
}
