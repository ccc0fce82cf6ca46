package com.melledor;

/**
 * Empty marker class used by data binding code generation.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class DataBindingTriggerClass { }
