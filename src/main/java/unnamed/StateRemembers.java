/*
 * Gives a composition a SizeState: the default initial size gets one shared static instance, and
 * any other size gets an instance remembered in the composer's slot table.
 */
package unnamed;

public abstract class StateRemembers {

    public static final SizeState defaultState = new SizeState(SizeDefaults.DEFAULT);

    public static final SizeState rememberState(SizeValue initialSize, ComposeContext composer) {
        ScrollSpec scrollAnimationSpec = Constants.DEFAULT_SCROLL_SPEC;

        Object rememberedValue;
        // The default size skips the slot table and returns the shared defaultState, so every
        // caller with that size sees the same object.
        if (initialSize.equals(SizeDefaults.DEFAULT) && scrollAnimationSpec.equals(scrollAnimationSpec)) {
            composer.startGroup(-1446604504);
            composer.endGroup(false);
            rememberedValue = defaultState;
        } else {
            composer.startGroup(-1446550657);

            boolean invalid = composer.changed(initialSize);
            invalid |= composer.changed(scrollAnimationSpec);

            rememberedValue = composer.rememberedValue();
            // A new SizeState replaces the remembered one when either input changed or nothing was
            // remembered yet (Slots.EMPTY).
            if (!invalid && rememberedValue != Slots.EMPTY) {
                // use existing value
            } else {
                rememberedValue = new SizeState(initialSize);
                composer.updateRememberedValue(rememberedValue);
            }

            composer.endGroup(false);
        }
        return (SizeState) rememberedValue;
    }
}
