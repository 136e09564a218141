// Stand-in for Compose's text input commands, in their order.
package unnamed;

public enum InputCommand {
    StartInput, StopInput, ShowKeyboard, HideKeyboard
}
