package org.openzen.zencode.java;

/** Stand-in for ZenCode's script-type annotations. */
public interface ZenCodeType {
    @interface Name {
        String value();
    }

    @interface Method {
    }
}
