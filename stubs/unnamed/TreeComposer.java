// Stands in for Compose's Composer; the composition runtime is not part of this build.
package unnamed;

public abstract class TreeComposer {
    public boolean inserting;

    public abstract void startRestartGroup(int key);

    public abstract RestartScope endRestartGroup();

    public abstract void startGroup(int key);

    public abstract void endGroup(boolean flag);

    public abstract boolean changed(Object value);

    public abstract boolean shouldExecute(int parametersChanged, boolean flags);

    public abstract LocalValueMap currentLocalMap();

    public abstract void startReusableNode();

    public abstract void createNode(NodeFactory factory);

    public abstract void useNode();

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    public abstract void end(boolean isNode);

    public abstract void skipToGroupEnd();

    public abstract int getCompoundKeyHash();

    public abstract void set(NodeUpdateAction setter, Object value);

    public abstract UiModifier materialize(UiModifier modifier);
}
