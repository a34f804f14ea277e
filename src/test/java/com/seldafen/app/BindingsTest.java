package com.seldafen.app;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import com.seldafen.app.databinding.ActivityAlarmClockBinding;
import com.seldafen.app.databinding.ActivityBottomUnblockBinding;
import com.seldafen.app.databinding.ActivityCenterBinding;
import com.seldafen.app.databinding.ActivityPushBinding;
import com.seldafen.app.databinding.BigContentBinding;
import com.seldafen.app.databinding.BigContentV31Binding;
import com.seldafen.app.databinding.BigContentV31XiBinding;
import com.seldafen.app.databinding.ColorPushBinding;
import com.seldafen.app.databinding.SimpleWidgetBinding;
import com.seldafen.app.databinding.TriggerPushV31Binding;
import com.seldafen.app.databinding.TriggerPushV31XiBinding;
import com.seldafen.app.databinding.WidgetBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

  /** inflate binds every view of the layout and throws when one is missing or of another type. */
  @Test
  public void eachBindingInflatesItsLayoutAndFindsItsViews() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    assertNotNull(ActivityAlarmClockBinding.inflate(inflater).alarmLaterButton);
    assertNotNull(ActivityBottomUnblockBinding.inflate(inflater).bottomActivityId);
    assertNotNull(ActivityCenterBinding.inflate(inflater).centerIcon);
    assertNotNull(ActivityPushBinding.inflate(inflater).notifyButton);
    assertNotNull(BigContentBinding.inflate(inflater).bigIcon);
    assertNotNull(BigContentV31Binding.inflate(inflater).bigText);
    assertNotNull(BigContentV31XiBinding.inflate(inflater).bigButton);
    assertNotNull(ColorPushBinding.inflate(inflater).serverRoot);
    assertNotNull(SimpleWidgetBinding.inflate(inflater).memoryContainer);
    assertNotNull(TriggerPushV31Binding.inflate(inflater).notifyIcon);
    assertNotNull(TriggerPushV31XiBinding.inflate(inflater).notifyText);
    assertNotNull(WidgetBinding.inflate(inflater).closeIcon);
  }
}
