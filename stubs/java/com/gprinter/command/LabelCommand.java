// Small working replacement for the Gprinter command SDK (com.gprinter.command), written from this app's calls.
package com.gprinter.command;

/** Label-printer settings; the app uses only the cash-drawer pin selection. */
public class LabelCommand {

    /** The drawer-kick connector pin a pulse is sent on (ESC p m: m = 0 pin 2, 1 pin 5). */
    public enum FOOT {
        F5(1);

        private final byte value;

        FOOT(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }
}
