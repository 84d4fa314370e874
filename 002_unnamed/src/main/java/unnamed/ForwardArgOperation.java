package unnamed;

/**
 * Operation that resolves its first argument and pushes the result onto the interpreter.
 */
public final class ForwardArgOperation extends Operation {

    public static final ForwardArgOperation INSTANCE = new ForwardArgOperation(0, 1, 1);

    public ForwardArgOperation(int argCount, int scopeIndex, int operIndex) {
        super(argCount, scopeIndex, operIndex);
    }

    @Override
    public final void execute(Arguments arguments, OpContext env, Interpreter interpreter, Scope2 data, Environment2 oper) {
        // A first argument that is not an Operand fails this cast with ClassCastException.
        Operand operand = (Operand) arguments.getArg(0);
        interpreter.push(interpreter.resolve(operand));
    }
}
