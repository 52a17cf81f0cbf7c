/*
 * Holds the user's profile values and turns them into a query-string fragment for requests. The
 * string setters turn null or empty input into "", and setAge turns out-of-range ages into 0, so
 * toString can test isEmpty with no null checks. setSection stores the raw section and also
 * derives sectionStr, a dotted form that toString sends. toString returns "" unless ConfigResolver
 * allows data to be sent.
 */
package in.slike.player.v3core.configs;

import android.text.TextUtils;

import in.slike.player.v3core.utils.CoreUtilsBase;

import java.io.Serializable;
import java.util.Locale;

public final class UserConfig implements Serializable {
    private static final long serialVersionUID = -299482035708790424L;

    private String latLong = "", country = "", state = "", city = "", gender = "", ssoid = "",section = "", sectionStr = "";
    private int age = 0;
    private boolean isPrime = false;

    public UserConfig() {
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getGender() {
        return gender;
    }

    public String getLatLong() {
        return latLong;
    }
    public String getSection()
    {
        return section;
    }

    public String getSectionStr() {
        return sectionStr;
    }
    public String getSsoid() {
        return ssoid;
    }

    public String getState() {
        return state;
    }

    public boolean isPrime() {
        return isPrime;
    }

    public void setAge(int age) {
        // Ages outside 0 to 120 become 0, and 0 means unset: 130 is stored as 0, and toString then
        // leaves out "&ag".
        this.age = age < 0 || age > 120 ? 0 : age;
    }

    public void setCity(String city) {
        this.city = TextUtils.isEmpty(city) ? "" : city;
    }

    public void setCountry(String country) {
        this.country = TextUtils.isEmpty(country) ? "" : country;
    }

    public void setGender(String gender) {
        this.gender = TextUtils.isEmpty(gender) ? "" : gender;
    }

    public void setLatLong(String latLong) {
        this.latLong = TextUtils.isEmpty(latLong) ? "" : latLong;
    }

    public void setPrime(boolean isPrime) {
        this.isPrime = isPrime;
    }

    public void setSection(String section)
    {
        // A null section is treated like an empty one, so the isEmpty call below cannot throw.
        if (section == null)
            section = "";

        if (section.isEmpty())
        {
            // With no section, toString still sends one: sectionStr becomes "default", so the
            // output carries section=default and chs=default in encoded form.
            this.sectionStr = "default";
            this.section = "";
            return;
        }

        // Each slash becomes a dot, because the replacement "\\." is an escaped literal dot. For
        // example, "/news/india" becomes ".news.india".
        String sectionCh = section.replaceAll("/", "\\.");
        this.sectionStr = sectionCh;

        if (sectionCh.length() > 0)
        {
            // A leading slash became a leading dot. Dropping the first character turns ".news.india"
            // into "news.india".
            if (section.startsWith("/"))
            {
                this.sectionStr = sectionCh.substring(1);
            }
        }

        // The section keeps its original slash form, and only sectionStr is dotted.
        this.section = section;
    }

    public void setSsoid(String ssoid) {
        this.ssoid = TextUtils.isEmpty(ssoid) ? "" : ssoid;
    }

    public void setState(String state) {
        this.state = TextUtils.isEmpty(state) ? "" : state;
    }


    @Override
    public String toString() {
        // When sending data is not allowed, every field is withheld, including the prime flag and
        // section.
        if (!ConfigResolver.get().canSendData())
            return "";

        StringBuilder s = new StringBuilder();
        if (!latLong.isEmpty()) s.append("&l=").append(latLong);
        if (!country.isEmpty()) s.append("&c=").append(country);
        if (!state.isEmpty()) s.append("&ste=").append(state);

        if (!city.isEmpty()) s.append("&zc=").append(city);
        if (!gender.isEmpty()) s.append("&g=").append(gender);

        // A zero age, which covers unset and clamped values, is left out.
        if (age > 0) s.append("&ag=").append(age);

        if (!TextUtils.isEmpty(ssoid)) s.append("&ssoid=").append(ssoid);

        // The output always starts with ispr, section and chs, and section and chs both come from
        // the same encoded sectionStr. Any non-empty optional fields follow, for example
        // "&ispr=false&section=…&chs=…&c=IN&ag=30".
        return String.format(Locale.getDefault(), "&ispr=%s&section=%s&chs=%s%s",
                isPrime ? "true" : "false", CoreUtilsBase.encode(sectionStr), CoreUtilsBase.encode(sectionStr), s.toString());
    }

}
