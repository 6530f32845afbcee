/*
 * Tests that a ClassOperators picks the first added operator whose class accepts the input,
 * returns null for null, rejects an operator equal to one already added, and throws on apply once
 * no operator accepts the input.
 */
package ln.base_util;

import static org.junit.Assert.*;

import java.util.function.Function;

import org.junit.Test;

public class ClassOperatorsTest {
    @Test
    public void appliesFirstAcceptingOperator() {
        for (int i = 0; i < 20; i++) {
            // Lambdas can capture only effectively final locals, so the loop counter is copied.
            int run = i;
            ClassOperators<Object, String> operators = new ClassOperators<>();
            operators.add(Number.class, n -> "number" + run);
            operators.add(Integer.class, n -> "integer" + run);
            operators.add(ClassOperator.onFunction(String.class, s -> s));
            // The Integer 1 is also a Number, and the Number operator was added first, so it wins.
            assertEquals("number" + run, operators.apply(1));
            assertEquals("a", operators.apply("a"));
            assertNull(operators.apply(null));
        }
    }

    @Test
    public void addRejectsEqualOperatorAndRemoveTakesItOut() {
        ClassOperators<Object, String> operators = new ClassOperators<>();
        Function<String, String> upper = String::toUpperCase;
        operators.add(String.class, upper);
        // Equal because ClassOperator equality compares both the class and the same function
        // instance.
        assertThrows(IllegalArgumentException.class, () -> operators.add(ClassOperator.onFunction(String.class, upper)));
        operators.remove(null);
        assertEquals("A", operators.apply("a"));
        // A newly built but equal operator is enough to remove the stored one.
        operators.remove(ClassOperator.onFunction(String.class, upper));
        assertThrows(IllegalArgumentException.class, () -> operators.apply("a"));
    }
}
