// Stand-in for the commons library's contact organization.
package unnamed;

public final class ContactOrganization {
    public String company;
    public String jobPosition;

    public ContactOrganization(String company, String jobPosition) {
        this.company = company;
        this.jobPosition = jobPosition;
    }
}
