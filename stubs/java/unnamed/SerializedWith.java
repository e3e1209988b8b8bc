/*
 * Stand-in for kotlinx.serialization's @Serializable(with = ...): names the class's serializer.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SerializedWith {
    Class<?> with();
}
