package ln.base_util;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Applies a function to the objects that are instances of a class.
 * 
 * @param <T> input type
 * @param <C> accepted class
 * @param <R> result type
 */
public class ClassOperator<T, C, R> implements Predicate<T>, Function<T, R> {
    private ClassOperator(@NotNull Class<C> type, @NotNull Function<C, R> function) {
        super();
        this.type = type;
        this.function = function;
    }

    /**
     * @return an operator applying function to the instances of type
     */
    @NotNull
    public static <T, C, R> ClassOperator<T, C, R> onFunction(@NotNull Class<C> type, @NotNull Function<C, R> function) {
        return new ClassOperator<>(type, function);
    }

    @Override
    public boolean test(T obj) {
        return type.isInstance(obj);
    }

    @Override
    public R apply(T obj) {
        return function.apply(type.cast(obj));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ClassOperator))
            return false;
        ClassOperator<?, ?, ?> other = (ClassOperator<?, ?, ?>) obj;
        return type.equals(other.type) && function.equals(other.function);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, function);
    }

    private final Class<C> type;
    private final Function<C, R> function;
}
