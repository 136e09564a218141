// Stand-in for the vCard library's NICKNAME property; written as the served ez-vcard Nickname.
package unnamed;

import ezvcard.property.Nickname;

public class NicknameProperty extends TextListProperty {
    @Override
    Nickname newList() {
        return new Nickname();
    }
}
