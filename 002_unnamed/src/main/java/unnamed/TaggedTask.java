package unnamed;

public final class TaggedTask extends PayloadHolder {

    public TaggedTask(Object payload, byte typeTag) {
        super(payload, typeTag);
    }

}
