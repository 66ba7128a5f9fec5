package com.mivorio.dev86290.app251165;

/**
 * Points at which an action can run around showing or closing something.
 */
public enum RunTiming {
    RUN_BEFORE_SHOWING,
    RUN_AFTER_SHOWING,
    RUN_ON_CLOSED,
    RUN_ON_CLOSED_OR_FAILED,
    HANDLED_BY_SUBCLASS;
}
