package ln.base_util;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Combines several class operators and applies the first one that accepts the
 * given object.
 * 
 * @param <T> input type
 * @param <R> result type
 */
public class ClassOperators<T, R> implements Function<T, R> {
    public ClassOperators() {
        super();
    }

    @Override
    @Nullable
    public R apply(@Nullable T obj) {
        // Null input yields null without consulting any operator.
        if (obj == null)
            return null;

        Class<? extends Object> objClass = obj.getClass();
        for (ClassOperator<T, ?, R> operator : operators) {
            if (operator.test(obj))
                return operator.apply(obj);
        }

        // Reached only when no operator accepted the object.
        throw new IllegalArgumentException(String.format("can not convert '%s'", objClass));
    }

    /**
     * @param operator must not null and must differ from all previous added
     *                 operators.
     */
    public void add(@NotNull ClassOperator<T, ?, R> operator) {
        // Duplicates are detected by the operator's equals and hashCode.
        if (operators.contains(operator))
            throw new IllegalArgumentException(String.format("operator '%s' already exists", operator));

        operators.add(operator);
    }

    /**
     * @param function must not null
     */
    public <C> void add(@NotNull Class<C> type, @NotNull Function<C, R> function) {
        add(ClassOperator.onFunction(type, function));
    }

    /**
     * @param operator may be null.
     */
    public void remove(@Nullable ClassOperator<T, ?, R> operator) {
        operators.remove(operator);
    }

    private final Set<ClassOperator<T, ?, R>> operators = new LinkedHashSet<>();
}
