// Stand-in for drake BRV (not served on Maven Central): the divider orientations.
package com.drake.brv.annotaion

enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }
