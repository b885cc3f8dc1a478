/*
 * Declares two stateless UI effect markers for the order log screen, AcceptOrderLogs and
 * RefreshOrderLogs, each used through a singleton INSTANCE.
 */
package com.lanvetor.live.ui.user.log;

import me.ktx.helper.base.vm.IUiEffect;

public interface OrderLogEffect extends IUiEffect {

    public static final class AcceptOrderLogs implements OrderLogEffect {
        public static final AcceptOrderLogs INSTANCE = new AcceptOrderLogs();


        public String toString() {
            return "AcceptOrderLogList";
        }

        /**
         * Equality depends on type alone, so any AcceptOrderLogs instance matches INSTANCE. The
         * constant hashCode stays consistent with that.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof AcceptOrderLogs;
        }

        public int hashCode() {
            return 1037383320;
        }
    }

    public static final class RefreshOrderLogs implements OrderLogEffect {
        public static final RefreshOrderLogs INSTANCE = new RefreshOrderLogs();


        public String toString() {
            return "RefreshOrderLogList";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Uses the same type-only equality as AcceptOrderLogs, paired with a fixed hashCode.
            return obj instanceof RefreshOrderLogs;
        }

        public int hashCode() {
            return 2074711603;
        }
    }
}
