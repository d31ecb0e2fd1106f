package ad.params;

import static org.junit.Assert.assertEquals;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.ListAdShowArithmetic;

import org.junit.Test;

import java.util.List;

public class AdLogicParserTest {

    @Test
    public void parsesEveryRuleKeepingEmptySlots() {
        List<ListAdShowArithmetic> rules = AdLogicParser.parse("2+10x;6+10x;10+10x;2+4x;1+4x;;3+4x;4+4x");

        assertEquals(8, rules.size());
        assertEquals(AdParameter.Location_Type.NATIVE_BIG_IMG, rules.get(0).getType());
        assertEquals(AdParameter.Location_Type.NATIVE_THREE_SMALL_IMG, rules.get(1).getType());
        assertEquals(10, rules.get(2).getDefaultLocation());
        assertEquals(0, rules.get(5).getMultiple());
        assertEquals(4, rules.get(7).getDefaultLocation());
        assertEquals(4, rules.get(7).getMultiple());
    }
}
