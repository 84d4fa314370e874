/*
 * A two-argument composable callback whose work depends on mode. Mode 0 wraps a new mode-1
 * instance, with the same host and target, in a composable lambda and runs it. Any other mode
 * shows Dialog2 with the host's bodyLarge and the target. Both paths skip the group when the
 * composer reports nothing to do, and always return the Unit instance.
 */
package unnamed;

public final class ImageLambda implements BinaryFunction {

    public ImageLambda(Typography type, Handler2 extra, byte mode) {
        this.mode = mode;
        this.host = type;
        this.target = extra;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        KotlinUnit unit1 = KotlinUnit.INSTANCE;
        Handler2 handler2 = this.target;


        Typography type = this.host;

        switch (this.mode) {
            default:
                Composer composer;
                int flag;
    
                composer = (Composer)arg1;
    
    
                flag = (Integer)arg2;
    
                // The call gets bit 0 of the flags and whether the low two bits differ from 2. For
                // example, a flag of 2 passes 0 and false. A false result skips the whole group.
                if (composer.changed(flag & 1, (flag & 3) != 2)) {
                    ImageState imgState =  type.bodyLarge;
    
                    Dialog2.show(imgState, handler2, composer, 0);
                }
                else {
                  composer.skipToGroupEnd();
                }
                break;
            case 0:
                int running;
                Composer composer2;
                composer2 = (Composer)arg1;
                running = (Integer)arg2;


                if (composer2.changed(running & 1, (running & 3) != 2)) {

                    // The inner instance has mode 1, so it takes the default branch when invoked.
                    // The key and the trailing 6 are passed through unchanged.
                    ComposeHelpers.RunContent(ComposableLambdas.composableLambda(-241536773, new ImageLambda(type, handler2, (byte)1), composer2), composer2, 6);
                }
                else {
                   composer2.skipToGroupEnd();
                }
                break;
        }
        return unit1;
    }

    public final Typography host;
    public final Handler2 target;
    public final byte mode;
}
