package com.blamejared.crafttweaker.api.annotation;

/** Stand-in for CraftTweaker's registration annotation. */
public @interface ZenRegister {
}
