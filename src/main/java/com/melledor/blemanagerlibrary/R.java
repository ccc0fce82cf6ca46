package com.melledor.blemanagerlibrary;

public final class R {
    private R() {
    }
}
