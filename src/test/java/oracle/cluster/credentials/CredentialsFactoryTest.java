package oracle.cluster.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CredentialsFactoryTest
{
    @Test
    public void randomPasswordHas16CharactersOfTheThreeClasses() throws Exception
    {
        String punctuation = "!\"#$%&'()*+-./;<=>@[]^_`{|}~";
        char[] password = CredentialsFactory.generateRandomPassword();
        assertEquals(16, password.length);
        for (char c : password)
            assertTrue(String.valueOf(c), Character.isLetterOrDigit(c) && c < 128 || punctuation.indexOf(c) >= 0);
    }
}
