package com.mivorio.dev354080.app504536;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics session, which can't be had here: it keeps the tracked titles in
 * memory.
 */
final class SessionTracker {
    static final List<String> tracked = new ArrayList<>();

    static void track(String title) {
        tracked.add(title);
    }
}
