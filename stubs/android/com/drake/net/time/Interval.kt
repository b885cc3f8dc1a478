// Stand-in for drake Net's Interval (not served on Maven Central): the same counter as the
// drake Interval stand-in, so both imports share one class and one IntervalStatus.
package com.drake.net.time

typealias Interval = com.drake.interval.Interval
