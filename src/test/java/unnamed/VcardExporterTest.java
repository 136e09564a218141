/*
 * Exports Contact objects with VcardExporter into a file in a Robolectric MainActivity's cache,
 * parses the file back with ez-vcard and checks the properties of each card. Every export call
 * reports through a callback that appends its ExportResult to results, so tests can check how many
 * results each call produced and in what order. The cases cover the full field mapping of two
 * contacts, a birthday with no year, failures from an empty list or a closed stream, and addresses
 * with and without parts. Native graphics mode gives real bitmap encoding and decoding for the
 * photo check.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.parameter.ImageType;
import ezvcard.property.Address;
import ezvcard.property.Photo;
import ir.torvitia.smsmafia.activities.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.fossify.commons.models.PhoneNumber;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VcardExporterTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own set-up activity and
     * an empty results list.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final List<ExportResult> results = new ArrayList<>();

    /**
     * The try-with-resources closes the stream before parsing, so everything the exporter wrote is
     * on disk; the contacts go in as a fresh mutable ArrayList and the parsed cards come back in
     * file order.
     */
    private List<VCard> export(VcardExporter exporter, Contact... contacts) throws Exception {
        File file = new File(activity.getCacheDir(), "contacts.vcf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            exporter.exportContacts(activity, out, new ArrayList<>(Arrays.asList(contacts)), results::add);
        }
        return Ezvcard.parse(file.toPath()).all();
    }

    private static Contact contact(String firstName, String surname) {
        Contact contact = new Contact();
        contact.firstName = firstName;
        contact.surname = surname;
        return contact;
    }

    /**
     * Type 1 is exported as the HOME TYPE parameter, as the first test's address check shows.
     */
    private static ContactAddress address(String value, String street, String city) {
        ContactAddress address = new ContactAddress();
        address.value = value;
        address.type = 1;
        address.street = street;
        address.city = city;
        return address;
    }

    @Test
    public void twoContactsExportToVcard4AndReadBackWithTheirFields() throws Exception {
        Contact ann = contact("Ann", "Lee");
        ann.prefix = "Dr.";
        ann.nickname = "Annie";
        // The three numbers cover a standard type, a combined type and a custom label: mobile
        // becomes CELL, work fax becomes "WORK;FAX", and the custom label "Boat" itself becomes
        // the TYPE value.
        ann.phoneNumbers.add(new PhoneNumber("+15550101", Phone.TYPE_MOBILE, "", "+15550101"));
        ann.phoneNumbers.add(new PhoneNumber("+15550102", Phone.TYPE_FAX_WORK, "", "+15550102"));
        ann.phoneNumbers.add(new PhoneNumber("+15550103", Phone.TYPE_CUSTOM, "Boat", "+15550103"));
        EmailAddress email = new EmailAddress();
        email.value = "ann@example.com";
        // Type 1 with an empty label comes out as TYPE HOME.
        email.type = 1;
        email.label = "";
        ann.emails.add(email);
        ann.events.add(new ContactEvent("1990-03-15", Event.TYPE_BIRTHDAY));
        ann.events.add(new ContactEvent("2015-06-01", Event.TYPE_ANNIVERSARY));
        // Only the birthday becomes a BDAY; the check below finds exactly one birthday, so the
        // TYPE_OTHER event is not written as one.
        ann.events.add(new ContactEvent("2020-01-01", Event.TYPE_OTHER));
        ContactAddress home = address("1 Main St, Springfield", "1 Main St", "Springfield");
        home.postcode = "62701";
        ann.addresses.add(home);
        ann.ims.add(new ContactIM("ann.lee", Im.PROTOCOL_SKYPE, ""));
        ann.notes = "Always the doctor";
        ann.organization = new ContactOrganization("Acme", "Engineer");
        ann.websites.add("https://example.com/ann");
        Uri photoUri = Uri.fromFile(new File(activity.getCacheDir(), "ann.jpg"));
        ann.photoUri = photoUri.toString();
        // Group titles become the CATEGORIES values in the order the groups were added.
        ann.groups.add(new ContactGroup(1L, "Friends", 0));
        ann.groups.add(new ContactGroup(2L, "Mafia night", 0));
        Contact bob = contact("Bob", "Stone");
        bob.phoneNumbers.add(new PhoneNumber("+15550199", Phone.TYPE_HOME, "", "+15550199"));

        List<VCard> cards = export(new VcardExporter(), ann, bob);

        // A single EXPORT_OK covers the whole call, not one per contact.
        assertEquals(Arrays.asList(ExportResult.EXPORT_OK), results);
        assertEquals(2, cards.size());
        VCard a = cards.get(0);
        assertEquals(VCardVersion.V4_0, a.getVersion());
        // The formatted name joins prefix, first name and surname with single spaces; Bob has no
        // prefix and gets "Bob Stone".
        assertEquals("Dr. Ann Lee", a.getFormattedName().getValue());
        assertEquals("Lee", a.getStructuredName().getFamily());
        assertEquals(Arrays.asList("Dr."), a.getStructuredName().getPrefixes());
        assertEquals(Arrays.asList("Annie"), a.getNickname().getValues());
        assertEquals("+15550101", a.getTelephoneNumbers().get(0).getText());
        assertEquals("CELL", a.getTelephoneNumbers().get(0).getParameter("TYPE"));
        assertEquals("WORK;FAX", a.getTelephoneNumbers().get(1).getParameter("TYPE"));
        assertEquals("Boat", a.getTelephoneNumbers().get(2).getParameter("TYPE"));
        assertEquals("ann@example.com", a.getEmails().get(0).getValue());
        assertEquals("HOME", a.getEmails().get(0).getParameter("TYPE"));
        assertEquals(1, a.getBirthdays().size());
        assertEquals(LocalDate.of(1990, 3, 15), a.getBirthday().getDate());
        assertEquals(LocalDate.of(2015, 6, 1), a.getAnniversary().getDate());
        Address adr = a.getAddresses().get(0);
        assertEquals(Arrays.asList("1 Main St", "Springfield", "62701", "HOME"), Arrays.asList(adr.getStreetAddress(), adr.getLocality(), adr.getPostalCode(), adr.getParameter("TYPE")));
        // A Skype IM is written as an IMPP URI with the skype scheme.
        assertEquals("skype:ann.lee", a.getImpps().get(0).getUri().toString());
        assertEquals("Always the doctor", a.getNotes().get(0).getValue());
        assertEquals(Arrays.asList("Acme"), a.getOrganization().getValues());
        assertEquals("Engineer", a.getTitles().get(0).getValue());
        assertEquals("https://example.com/ann", a.getUrls().get(0).getValue());
        assertEquals(Arrays.asList("Friends", "Mafia night"), a.getCategories().getValues());
        Photo photo = a.getPhotos().get(0);
        assertEquals(ImageType.JPEG, photo.getContentType());
        // Robolectric's media store gives a bitmap for the URI; the card holds it as the exporter's JPEG.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Recompressing the same bitmap as JPEG at quality 80 must give identical bytes, so the
        // exporter is held to that format and quality.
        MediaStore.Images.Media.getBitmap(activity.getContentResolver(), photoUri).compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        assertArrayEquals(jpeg.toByteArray(), photo.getData());
        // Decoding the stored bytes proves they form a readable image and checks its width.
        assertEquals(100, BitmapFactory.decodeByteArray(photo.getData(), 0, photo.getData().length).getWidth());
        VCard b = cards.get(1);
        assertEquals("Bob Stone", b.getFormattedName().getValue());
        assertEquals("HOME", b.getTelephoneNumbers().get(0).getParameter("TYPE"));
        // A contact without an organization or photo gets no ORG or PHOTO property at all.
        assertNull(b.getOrganization());
        assertTrue(b.getPhotos().isEmpty());
    }

    @Test
    public void aBirthdayWithoutAYearStaysAPartialDate() throws Exception {
        Contact ann = contact("Ann", "Lee");
        ann.events.add(new ContactEvent("--02-29", Event.TYPE_BIRTHDAY));

        VCard card = export(new VcardExporter(), ann).get(0);

        // getDate is null because no full date exists without a year.
        assertNull(card.getBirthday().getDate());
        assertNull(card.getBirthday().getPartialDate().getYear());
        assertEquals(Integer.valueOf(2), card.getBirthday().getPartialDate().getMonth());
        assertEquals(Integer.valueOf(29), card.getBirthday().getPartialDate().getDate());
    }

    @Test
    public void aWriteErrorOrAnEmptyListEndsInExportFailEvenAfterAnEarlierExport() throws Exception {
        VcardExporter exporter = new VcardExporter();
        export(exporter, contact("Ann", "Lee"));
        assertTrue(export(exporter).isEmpty());
        // The stream is closed before the exporter gets it, so any write to it throws IOException.
        FileOutputStream closed = new FileOutputStream(new File(activity.getCacheDir(), "closed.vcf"));
        closed.close();

        // Called directly rather than through export, which would open a fresh stream.
        exporter.exportContacts(activity, closed, new ArrayList<>(Arrays.asList(contact("Bob", "Stone"))), results::add);

        assertEquals(Arrays.asList(ExportResult.EXPORT_OK, ExportResult.EXPORT_FAIL, ExportResult.EXPORT_FAIL), results);
        // Robolectric runs main-looper tasks only when the looper is idled, so this lets queued
        // work such as the error toast finish before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("IOException"));
    }

    @Test
    public void anAddressWithOnlyItsFormattedValueKeepsItAsTheStreet() throws Exception {
        Contact ann = contact("Ann", "Lee");
        ann.addresses.add(address("1 Main St, Springfield", "", ""));
        ContactAddress full = address("PO 9, 2 Oak Rd, Old Town, Salem, OR 97301, USA", "2 Oak Rd", "Salem");
        full.country = "USA";
        full.region = "OR";
        full.postcode = "97301";
        full.poBox = "PO 9";
        full.neighborhood = "Old Town";
        ann.addresses.add(full);

        List<Address> addresses = export(new VcardExporter(), ann).get(0).getAddresses();

        assertEquals("1 Main St, Springfield", addresses.get(0).getStreetAddress());
        assertEquals(Arrays.asList("2 Oak Rd", "Old Town", "PO 9", "Salem"), Arrays.asList(addresses.get(1).getStreetAddress(), addresses.get(1).getExtendedAddress(), addresses.get(1).getPoBox(), addresses.get(1).getLocality()));
    }
}
