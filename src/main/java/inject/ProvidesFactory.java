package inject;

/**
 * Supplies an instance of what a provider module provides.
 */
public interface ProvidesFactory {
    Object get();
}
