// Stand-in for the commons library's contact address: the formatted address, the contacts provider's type, its custom label and the structured parts.
package unnamed;

public final class ContactAddress {
    public String value = "";
    public int type;
    public String label = "";
    public String country = "";
    public String region = "";
    public String city = "";
    public String postcode = "";
    public String poBox = "";
    public String street = "";
    public String neighborhood = "";
}
