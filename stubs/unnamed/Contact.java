// Stand-in for the commons library's contact model; a new contact has every field blank.
package unnamed;

import java.util.ArrayList;
import org.fossify.commons.models.PhoneNumber;

public final class Contact {
    public String prefix = "";
    public String firstName = "";
    public String middleName = "";
    public String surname = "";
    public String suffix = "";
    public String nickname = "";
    public String photoUri = "";
    public ArrayList<PhoneNumber> phoneNumbers = new ArrayList<>();
    public ArrayList<EmailAddress> emails = new ArrayList<>();
    public ArrayList<ContactEvent> events = new ArrayList<>();
    public ArrayList<ContactAddress> addresses = new ArrayList<>();
    public ArrayList<ContactIM> ims = new ArrayList<>();
    public String notes = "";
    public ContactOrganization organization = new ContactOrganization("", "");
    public ArrayList<String> websites = new ArrayList<>();
    public ArrayList<ContactGroup> groups = new ArrayList<>();
}
