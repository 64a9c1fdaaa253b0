package org.bukkit.event;

import java.lang.annotation.*;

/** Stand-in for the Bukkit API's EventHandler: marks a listener's method that takes an event. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {}
