/*
 * The mode a screen toggle switches: OFF, or ON.
 */
package unnamed;

public enum Mode {
    OFF,
    ON
}
