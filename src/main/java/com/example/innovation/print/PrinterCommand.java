package com.example.innovation.print;

/**
 * The command language a connected receipt printer understands: ESC/POS receipt printers, or TSC
 * label printers.
 */
public enum PrinterCommand {
    ESC,
    TSC
}
