package com.qq.e.comm.util;

/**
 * Stand-in for the GDT ad SDK's VideoAdValidity: what a reward video's validity check answers.
 */
public enum VideoAdValidity {
    VALID, OVERDUE, SHOWED
}
