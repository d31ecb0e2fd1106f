/*
 * Maps each XML resource name to a fixed integer identifier used to look it up.
 */
package com.lu.autoupdate;

public final class R$xml {
    public static final int file_provider_paths = 2132017170;
    public static final int log_file_paths = 2132017172;
    public static final int provider_paths = 2132017175;
    public static final int self_file_path = 2132017176;
}
