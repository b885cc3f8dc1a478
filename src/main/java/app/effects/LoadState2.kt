package app.effects

/**
 * A closed set of load states, each a stateless singleton.
 */
sealed interface LoadState2 {

    /**
     * Any Content equals any other Content.
     */
    data object Content : LoadState2 {
        /**
         * Returns a fixed name, handy for logs and debugging.
         */
        override fun toString() = "CONTENT"
    }

    data object Empty : LoadState2 {
        override fun toString() = "EMPTY"
    }

    /**
     * Inside this interface, the simple name Error means this class, not kotlin.Error. Write
     * kotlin.Error in full when the throwable is meant.
     */
    data object Error : LoadState2 {
        override fun toString() = "ERROR"
    }

    /**
     * Same type-only equality as the other states, so instances are interchangeable.
     */
    data object Loading : LoadState2 {
        override fun toString() = "LOADING"
    }

    data object Refreshing : LoadState2 {
        override fun toString() = "REFRESHING"
    }
}
